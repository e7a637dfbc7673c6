/*
 * Declares lookups and changes for home devices. List queries select by order Id with a
 * ProductGroup, by order Id with a product characteristic name and value, or by user Id. Single
 * devices are found by gateway Id plus device name, or by device Id alone. Creation, the lookup of
 * a newly paired device and settings updates complete the interface, with failures reported
 * through the declared checked exceptions.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.model.DeviceSettingsUpdateSummary;
import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.Collection;
import java.util.List;

/**
 * Top level API for home/security certified devices.
 * 
 */
public interface IHomeDeviceManager {
	
	public List<HomeDevice> getAllDevicesBelongsToGroupAndCustomerVerticals(Id orderId, ProductGroup productGroup);
	
	public List<HomeDevice> getAllDevicesBelongsToGroup(Id orderId, ProductGroup productGroup);
	
	public List<HomeDevice> getAllUserDevices(Id userId);
	
	public List<HomeDevice> getAllDevicesByProductCharacteristicValue(Id orderId, String pcName,String pcValueName);
	
	/**
	 * Unlike getDeviceByName, this lookup declares DeviceNotFoundException, so callers must handle
	 * a missing device.
	 */
	public HomeDevice getDevice(Id gatewayId, String deviceName) throws DeviceNotFoundException;
	
	public HomeDevice getDeviceByName(Id gatewayId, String deviceName);
	
	public Id getDeviceId(Id gatewayId, String deviceName);
	
	public HomeDevice getDevice(Id deviceId) throws DeviceNotFoundException;
	
	/**
	 * Needs the Id of the pairing start together with the gateway Id.
	 */
	public HomeDevice getNewDeviceAfterPairing(Id gatewayId, Id startPairingId) throws GatewayNotFoundException;
		
	public boolean isAlive(Id gatewayId, String deviceName) throws DeviceNotFoundException;
	
	public Collection<ProductMetadata> getGatewayDevicesProductMetadataSet(Id gatewayId, List<String> productMetadataKeys) throws GatewayNotFoundException, MissingMandatoryParameterException;
	
	/**
	 * Besides the gateway lookup, creation declares country-code, local-area-code and
	 * argument-value exceptions.
	 */
	public HomeDevice createDevice(Id gatewayId, Id deviceCategoryId, String deviceTypeName, boolean useTemplateName) throws GatewayNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;
	
	public boolean isDeviceNameUnique(Id gatewayId, String name);
	
	/**
	 * Takes the whole HomeDevice and returns a DeviceSettingsUpdateSummary instead of the updated
	 * device.
	 */
	public DeviceSettingsUpdateSummary updateDeviceSettings(HomeDevice homeDevice) throws DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

	List<Id> getSecurityDevicesHavingAdvancedSettings(Id gatewayId);
}
