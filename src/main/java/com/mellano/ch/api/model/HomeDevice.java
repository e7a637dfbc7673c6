package com.mellano.ch.api.model;

import com.mellano.ch.api.exception.DeviceAttributeNotFoundException;
import com.mellano.ch.api.model.enums.DeviceFault;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.DoorLockMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ThermostatFanMode;
import com.mellano.ch.api.model.enums.ThermostatMode;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;
import com.mellano.ch.api.model.enums.WifiEncryptionType;
import com.mellano.ch.api.model.enums.WifiMode;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.beans.Transient;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class HomeDevice.
 */
@XmlSeeAlso({CustomerDevice.class})
public class HomeDevice implements Serializable, Cloneable {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
		
	private static final Logger logger = LoggerFactory.getLogger(HomeDevice.class);

	private boolean isMarkedForDelete = false;
	
	private boolean isGeneral = false;

	/** The product id. */
	private Id productId;

	/** The device id. */
	private Id deviceId;

	/** The gateway id. */
	private Id gatewayId;

	/** The serial. */
	private String serial;

	/** The type. */
	private String type;
	
	/** The name. */
	private String name;
	
	/** The groups. */
	private List<String> groups;
	
	/** The attributes. */
	private List<DeviceAttribute> attributes;
	
	/** The parent. */
	@JsonIgnore
	private HomeDevice parent;
	
	/** The parent id. */
	private Id parentId;
	
	/** The children devices set. */
	private Set<HomeDevice> children;
	
	/** The status. */
	private DeviceStatus status;
	
	/** The partitions. */
	private List<BasePartition> partitions;
	
	/**  The display name of the product, provided by the manufacturer */
	private String productTypeDisplayName;

	
	// JAXB and Jackson both need a no-argument constructor to create instances when reading.
	public HomeDevice () {}
	
	/**
	 * Instantiates a new home device regardless of it's actual type.
	 *
	 * @param inDevice the in device
	 */
	public HomeDevice(final HomeDevice inDevice) {
		try {
			this.productId = inDevice.getProductId()==null?null:inDevice.getProductId().clone();
			this.deviceId = inDevice.getDeviceId()==null?null:inDevice.getDeviceId().clone();
			this.gatewayId = inDevice.getGatewayId()==null?null:inDevice.getGatewayId().clone();
			this.serial =  inDevice.getSerial();
			this.type = inDevice.getType();
			this.name = inDevice.getName();
			
			this.groups = inDevice.getGroups()==null?null:(List<String>) ((ArrayList<String>)inDevice.getGroups()).clone();
			this.attributes = inDevice.getAttributes()==null?null:(List<DeviceAttribute>) ((ArrayList<DeviceAttribute>)inDevice.getAttributes()).clone();
			this.isMarkedForDelete = inDevice.isMarkedForDelete();
			this.isGeneral = inDevice.isGeneral();
			// Cloning the parent runs this constructor on the parent, which clones its own parent
			// in turn, so the whole ancestor chain is copied, while children stay shared.
			this.parent = inDevice.getParent()==null?null:inDevice.getParent().clone();
			this.parentId = inDevice.getParentId()==null?null:inDevice.getParentId().clone();
			// getChildren() never returns null and creates an empty set on the source when it had
			// none, so this null check never fires and the copy always gets a set.
			this.children = inDevice.getChildren()==null?null:(Set<HomeDevice>)(((HashSet<HomeDevice>)inDevice.getChildren()).clone());
			this.status = inDevice.getStatus();
			this.partitions = inDevice.getPartitions()==null?null:(List<BasePartition>) ((ArrayList<BasePartition>)inDevice.getPartitions()).clone();
			this.productTypeDisplayName = inDevice.getProductTypeDisplayName();
		} catch (CloneNotSupportedException e) {
			// If a clone fails, the fields already assigned stay set and the rest keep their
			// defaults; the caller gets a partly copied device and no exception.
			e.printStackTrace();
		}
	}
	
	// Returns null when the prefix is null or empty or attributes is null; otherwise a new list,
	// possibly empty, in the original order. Attributes with null names are skipped.
	public static List<DeviceAttribute> getDeviceAttributesByPrefix(String attrNamePrefix, List<DeviceAttribute> attributes) {
		List<DeviceAttribute> list = null; 
		if(attrNamePrefix != null && !attrNamePrefix.isEmpty() && attributes != null) {
			list = new ArrayList<DeviceAttribute>();
			for(DeviceAttribute attr : attributes) {
				if(attr.getName() != null && attr.getName().startsWith(attrNamePrefix)) {
					list.add(attr);
				}
			}
		}
		return list;
	}
	
	/**
	 * Gets the product id.
	 *
	 * @return the product id
	 */
	public Id getProductId() {
		return this.productId;
	}
	
	/**
	 * Sets the product id.
	 *
	 * @param productId the new product id
	 */
	public void setProductId(Id productId) {
		this.productId = productId;
	}
	
	/**
	 * Gets the device id.
	 *
	 * @return the device id
	 */
	public Id getDeviceId() {
		return this.deviceId;
	}
	
	/**
	 * Sets the device id.
	 *
	 * @param deviceId the new device id
	 */
	public void setDeviceId(Id deviceId) {
		this.deviceId = deviceId;
	}
	
	/**
	 * Gets the Home device product group.
	 *
	 * @return deviceProductGroup
	 */
	@XmlElementWrapper(name = "deviceProductGroups")
	@XmlElements(@XmlElement(name = "productGroup", type = String.class))
	public List<String> getGroups() {
		return this.groups;
	}	

	/**
	 * Sets the product group.
	 *
	 * @param groups the new product group
	 */
	public void setGroups(final List<String> groups) {
		this.groups = groups;
	}
	

	/**
	 * Adds the device product group.
	 *
	 * @param deviceProductGroup the device product group
	 */
	public void addDeviceProductGroup(ProductGroup deviceProductGroup) {
		if (groups == null) {
			groups = new ArrayList<String>();
		}
		
		// Duplicates are not checked. A null group throws NullPointerException at name().
		groups.add(deviceProductGroup.name());
	} 
	
	
	/**
	 * Gets the gateway id.
	 *
	 * @return the gateway id
	 */
	public Id getGatewayId() {
		return this.gatewayId;
	}
	
	/**
	 * Sets the gateway id.
	 *
	 * @param gatewayId the new gateway id
	 */
	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
	}
	
	/**
	 * Gets the serial.
	 *
	 * @return the serial
	 */
	public String getSerial() {
		return this.serial;
	}
	
	/**
	 * Sets the serial.
	 *
	 * @param serial the new serial
	 */
	public void setSerial(String serial) {
		this.serial = serial;
	}
	
	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public String getType() {
		return this.type;
	}
	
	/**
	 * Sets the type.
	 *
	 * @param type the new type
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * 
	 * @return The display name of the product, provided by the manufacturer
	 */
	public String getProductTypeDisplayName() {
		return productTypeDisplayName;
	}

	/**
	 * 
	 * @param productTypeDisplayName The display name of the product, provided by the manufacturer
	 */
	public void setProductTypeDisplayName(String productTypeDisplayName) {
		this.productTypeDisplayName = productTypeDisplayName;
	}
	
	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Sets the name.
	 *
	 * @param name the new name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Gets the status.
	 *
	 * @return the status
	 */
	public DeviceStatus getStatus() {
		return status;
	}
	
	/**
	 * Sets the status.
	 *
	 * @param status the new status
	 */
	public void setStatus(DeviceStatus status) {
		this.status = status;
	}
	
	/**
	 * Checks if is marked for delete.
	 *
	 * @return true, if is marked for delete
	 */
	public boolean isMarkedForDelete() {
		return isMarkedForDelete;
	}

	/**
	 * Sets the marked for delete.
	 *
	 * @param isMarkedForDelete the new marked for delete
	 */
	public void setMarkedForDelete(boolean isMarkedForDelete) {
		this.isMarkedForDelete = isMarkedForDelete;
	}

	/**
	 * Checks if is general.
	 *
	 * @return true, if is general
	 */
	public boolean isGeneral() {
		return isGeneral;
	}

	/**
	 * Sets the general.
	 *
	 * @param isGeneral the new general
	 */
	public void setGeneral(boolean isGeneral) {
		this.isGeneral = isGeneral;
	}	

	/**
	 * Gets the parent.
	 *
	 * @return the parent
	 */
	@JsonIgnore
	@XmlTransient
	public HomeDevice getParent() {
		return parent;
	}
	
	/**
	 * Sets the parent.
	 *
	 * @param parent the new parent
	 */
	@JsonIgnore
	public void setParent(HomeDevice parent) {
		this.parent = parent;
		if (this.parent != null) {
			// parentId follows the parent's device id, since parent itself is not serialized and
			// only the id survives. Passing null leaves parentId unchanged.
			this.setParentId(parent.getDeviceId());	
		}		
	}
	
	/**
	 * Gets the parent id.
	 *
	 * @return the parent id
	 */
	public Id getParentId() {
		return parentId;
	}
	
	/**
	 * Sets the parent id.
	 *
	 * @param parentId the new parent id
	 */
	public void setParentId(Id parentId) {
		this.parentId = parentId;
	}
	
	/**
	 * Gets the children.
	 *
	 * @return the children
	 */
	public Set<HomeDevice> getChildren() {
		// Created on first access, so this never returns null.
		if (children == null) {
			children = new HashSet<HomeDevice>();
		}
		return children;
	}
	
	/**
	 * Sets the children.
	 *
	 * @param children the new children
	 */
	public void setChildren(final Set<HomeDevice> children) {
		this.children = children;
	}
	
	/**
	 * Determine is belong to product group.
	 *
	 * @param pg the product group
	 * @return true, if  device belongs to group
	 */
	public boolean isBelongToProductGroup(final ProductGroup pg) {
		boolean isBelongs = false;
		
		// Compares with the enum's name() exactly and case-sensitively. A null entry in groups
		// throws NullPointerException.
		if (pg != null && groups != null) {
			for (String nextGroup : groups) {
				if (nextGroup.equals(pg.name())) {
					isBelongs = true;
					break;
				}
			}
		}
		
		return isBelongs;
	}

	/**
	 * Gets the attributes.
	 *
	 * @return the attributes
	 */
	@XmlElementWrapper(name = "attributes")
	@XmlElements(@XmlElement(name = "attribute", type = DeviceAttribute.class))
	public List<DeviceAttribute> getAttributes() {
		return attributes;
	}	
	
	/**
	 * Sets the attributes.
	 *
	 * @param attributes the new attributes
	 */
	public void setAttributes(List<DeviceAttribute> attributes) {
		this.attributes = attributes;
	}
	
	/**
	 * Gets the device attribute value.
	 *
	 * @param attrName the attr name
	 * @return the device attribute value
	 */
	public String getDeviceAttributeValue(final String attrName) {
		String value = null;
		// A missing attribute and an attribute with a null value both give null.
		DeviceAttribute attr = findDeviceAttribute(attrName);
		if (attr != null) {
			value = attr.getValue();
		}
		
		return value;
	}
	
	/**
	 * Adds the device attribute.
	 *
	 * @param attrName the attr name
	 * @param value the value
	 */
	public void addDeviceAttribute(String attrName, String value) {
		// Does not check for an existing name. A duplicate added here stays hidden behind the
		// first one whenever attributes are looked up by name.
		if (attributes == null) {
			attributes = new ArrayList<DeviceAttribute>();
		}
		
		attributes.add(new DeviceAttribute(attrName, value));
	}
	
	/**
	 * Sets the device attribute value.
	 *
	 * @param attrName the attr name
	 * @param value the value
	 */
	public void setDeviceAttributeValue(String attrName, String value) {
		// Changes the first attribute with this name, or appends one. A null or empty name never
		// matches, so each call appends a new attribute.
		DeviceAttribute attr = findDeviceAttribute(attrName);
		if (attr != null) {
			attr.setValue(value);
		} else {
			addDeviceAttribute(attrName, value);
		}
	}
	
	/**
	 * Removes the device attribute.
	 *
	 * @param attrName the attr name
	 */
	public void removeDeviceAttribute(String attrName) {
		DeviceAttribute attr = findDeviceAttribute(attrName);
		if (attr != null) {
			// Removes only the first attribute with this name.
			attributes.remove(attr);
		}
	}
	
	/**
	 * Gets the device attributes by prefix.
	 *
	 * @param attrNamePrefix the attr name prefix
	 * @return the device attributes by prefix
	 */
	public List<DeviceAttribute> getDeviceAttributesByPrefix(String attrNamePrefix) {
		return getDeviceAttributesByPrefix(attrNamePrefix, this.attributes);
	}
	
	/**
	 * Find device attribute.
	 *
	 * @param attrName the attr name
	 * @return the device attribute
	 */
	private DeviceAttribute findDeviceAttribute(String attrName) {
		DeviceAttribute attribute = null; 
		// Exact, case-sensitive match, and the first match wins. The thermostat setters match
		// names ignoring case instead.
		if(attrName != null && !attrName.isEmpty() && attributes != null) {
			for(DeviceAttribute attr : attributes) {
				if(attrName.equals(attr.getName())) {
					attribute = attr;
					break;
				}
			}
		}		
		
		return attribute;
	}
	
	/**
	 * Gets the wifi settings.
	 *
	 * @return the wifi settings
	 */
	public WifiSettings getWifiSettings() {		
		// Unknown encryption type or mode names throw IllegalArgumentException from valueOf.
		// Hidden is true only for the exact text "true". Null is returned when ssid, type, key,
		// mode and status are all absent; a hidden attribute alone does not create settings.
		WifiSettings wifiSetting = null;
		
		String ssid = getDeviceAttributeValue("device.wifi.ssid");
		String key = getDeviceAttributeValue("device.wifi.key");
		String status = getDeviceAttributeValue("device.wifi.status");
		String val = getDeviceAttributeValue("device.wifi.type");
		WifiEncryptionType encryptionType = null;
		if(val != null) {
			encryptionType = WifiEncryptionType.valueOf(val);
		}		
		
		WifiMode mode = null;
		val = getDeviceAttributeValue("device.wifi.mode");
		if(val != null) {
			mode = WifiMode.valueOf(val);
		}
		
		boolean hidden = false;
		val = getDeviceAttributeValue("device.wifi.hidden");
		if (val != null) {
			hidden = "true".equals(val);
		}
		
		if (ssid != null || encryptionType != null || key != null || mode != null || status != null) {
			wifiSetting = new WifiSettings(ssid, encryptionType, key, mode, hidden, status);
		}
		
		return wifiSetting;
		
	}
	
	/**
	 * Sets the wifi settings.
	 *
	 * @param wifiSettings the wifi settings
	 */
	public void setWifiSettings(WifiSettings wifiSettings) {		
		// Null fields leave existing attributes as they are, so this can add or change values but
		// never clear them. Hidden is always written, as "true" or "false".
		if (wifiSettings != null) {			
			if (wifiSettings.getSsid() != null) {
				setDeviceAttributeValue("device.wifi.ssid", wifiSettings.getSsid());
			}
			
			if (wifiSettings.getStatus() != null) {
				setDeviceAttributeValue("device.wifi.status", wifiSettings.getStatus());
			}
			
			if (wifiSettings.getKey() != null) {
				setDeviceAttributeValue("device.wifi.key", wifiSettings.getKey());
			}
			
			if (wifiSettings.getEncryptionType() != null) {
				setDeviceAttributeValue("device.wifi.type", wifiSettings.getEncryptionType().name());
			}
			
			if (wifiSettings.getMode() != null) {
				setDeviceAttributeValue("device.wifi.mode", wifiSettings.getMode().name());
			}
			
			setDeviceAttributeValue("device.wifi.hidden", wifiSettings.isHidden() + ""); 
		}
	}
	
	/**
	 * Gets the manufacturer product.
	 *
	 * @return the manufacturer product
	 */
	public ManufacturerProduct getManufacturerProduct() {		
		ManufacturerProduct manufacturerProduct = null;
		
		String manufacturerName = getDeviceAttributeValue("manufacturer.name");
		String manufacturerProductModel = getDeviceAttributeValue("manufacturer.product.model");
		String manufacturerProductName = getDeviceAttributeValue("manufacturer.product.name");
		
		// Null only when all three attributes are absent; otherwise absent parts stay null.
		if (manufacturerName != null || manufacturerProductModel != null || manufacturerProductName != null) {
			manufacturerProduct = new ManufacturerProduct();
			manufacturerProduct.setManufacturerName(manufacturerName);
			manufacturerProduct.setManufacturerProductModel(manufacturerProductModel);
			manufacturerProduct.setManufacturerProductName(manufacturerProductName);
		}
		
		return manufacturerProduct;		
	}
	
	/**
	 * Sets the manufacturer product.
	 *
	 * @param manufacturerProduct the new manufacturer product
	 */
	public void setManufacturerProduct(ManufacturerProduct manufacturerProduct) {		
		if (manufacturerProduct != null) {			
			if (manufacturerProduct.getManufacturerName() != null) {
				setDeviceAttributeValue("manufacturer.name", manufacturerProduct.getManufacturerName());
			}
			
			if (manufacturerProduct.getManufacturerProductModel() != null) {
				setDeviceAttributeValue("manufacturer.product.model", manufacturerProduct.getManufacturerProductModel());
			}
			
			if (manufacturerProduct.getManufacturerProductName() != null) {
				setDeviceAttributeValue("manufacturer.product.name", manufacturerProduct.getManufacturerProductName());
			}
		}
	}
	
	/**
	 * Gets the door lock settings.
	 *
	 * @return the door lock settings
	 */
	public DoorLockSettings getDoorLockSettings() {		
		DoorLockSettings dlSettings = null;
		
		// Devices outside DoorLocks get null. Missing attributes fall back to NORMAL, no auto
		// relock and 0 seconds.
		if (isBelongToProductGroup(ProductGroup.DoorLocks)) {
			dlSettings = new DoorLockSettings();
			String dlMode = getDeviceAttributeValue("device.door.lock.mode");
			if (dlMode == null) {
				dlSettings.setDoorLockMode(DoorLockMode.NORMAL);
			} else {
				dlSettings.setDoorLockMode(DoorLockMode.valueOf(dlMode));				
			}			
			
			String dlRelock = getDeviceAttributeValue("device.door.lock.auto.relock");
			if (dlRelock == null) {
				dlSettings.setDoorLockAutoRelock(false);
			} else {
				dlSettings.setDoorLockAutoRelock(Boolean.valueOf(dlRelock));				
			}
			
			String dlRelockSeconds = getDeviceAttributeValue("device.door.lock.auto.relock.seconds");
			if (dlRelockSeconds == null) {
				dlSettings.setDoorLockAutoRelockSeconds(0);
			} else {
				try {
					// A value that is not an integer is skipped, leaving the seconds as
					// DoorLockSettings sets them.
					dlSettings.setDoorLockAutoRelockSeconds(Integer.valueOf(dlRelockSeconds));
				} catch (NumberFormatException ne) {
					// exception, just do not set seconds							
				}
			}		
			
			List<UserCodeName> userCodeNames = new ArrayList<UserCodeName>();
			int numberOfUserCodes = 1;
			String numberOfUserCodesStr = getDeviceAttributeValue("device.door.lock.number.of.user.codes");
			// The count defaults to 1 when the attribute is absent or empty. Unlike the relock
			// seconds, non-numeric text here is not caught and throws NumberFormatException.
			// UserCodesSupported is set only when the attribute exists, and is true for any value
			// of 0 or more.
			if (numberOfUserCodesStr != null && !numberOfUserCodesStr.isEmpty()) {
				numberOfUserCodes = Integer.valueOf(numberOfUserCodesStr);
				dlSettings.setUserCodesSupported(numberOfUserCodes > -1);
			}
			// Slots run from 1 to the count inclusive: a count of 3 reads ".1", ".2" and ".3", and
			// a count of 0 or less reads none. Slots with neither code nor name are skipped, so
			// list positions need not match slot numbers; each UserCodeName keeps its slot number
			// i.
			for (int i = 1; i <= numberOfUserCodes; i++) {
				String dlUserCode = getDeviceAttributeValue("device.door.lock.user.code." + i);
				String dlUserName = getDeviceAttributeValue("device.door.lock.user.name." + i);
				String dlUserStatus = getDeviceAttributeValue("device.door.lock.user.status." + i);
				if (dlUserCode != null || dlUserName != null) {
					UserCodeName.UserCodeStatus dlUserCodeStatus = UserCodeName.UserCodeStatus.NORMAL;
					if (dlUserStatus != null) {
						// A stored status must be an exact UserCodeStatus name, or valueOf throws.
						dlUserCodeStatus = UserCodeName.UserCodeStatus.valueOf(dlUserStatus);
					}
					UserCodeName ucn = new UserCodeName(i, dlUserCode, dlUserName, dlUserCodeStatus);
					userCodeNames.add(ucn);
				}								
			}			
			dlSettings.setDoorLockUserCodeNames(userCodeNames);
		}
		
		return dlSettings;
	}
	
	/**
	 * Sets the door lock settings.
	 *
	 * @param dlSettings the new door lock settings
	 */
	public void setDoorLockSettings(DoorLockSettings dlSettings) {			
		// dlSettings and its mode must be non-null. Devices outside DoorLocks are left unchanged.
		if (isBelongToProductGroup(ProductGroup.DoorLocks)) {			
			setDeviceAttributeValue("device.door.lock.mode", dlSettings.getDoorLockMode().name());
			setDeviceAttributeValue("device.door.lock.auto.relock", Boolean.toString(dlSettings.isDoorLockAutoRelock()));
			setDeviceAttributeValue("device.door.lock.auto.relock.seconds", Integer.toString(dlSettings.getDoorLockAutoRelockSeconds()));
			List<UserCodeName> userCodeNames = dlSettings.getDoorLockUserCodeNames();
			if (userCodeNames != null && !userCodeNames.isEmpty()) {
				for (UserCodeName next : userCodeNames) {
					int id = next.getId();
					// An empty code or name is written as a null value, which getDoorLockSettings
					// then treats as absent. getCode() and getName() must be non-null.
					setDeviceAttributeValue("device.door.lock.user.code." + id, (next.getCode().isEmpty()) ? null : next.getCode());
					setDeviceAttributeValue("device.door.lock.user.name." + id, (next.getName().isEmpty()) ? null : next.getName());
					setDeviceAttributeValue("device.door.lock.user.status." + id, next.getStatus().name());
				}
			} else {	
				// An empty or null list clears slots 1 through the stored count, or only slot 1
				// when no count is stored.
				String numberOfUserCodesStr = getDeviceAttributeValue("device.door.lock.number.of.user.codes");
				int numberOfUserCodes = 1;
				if (numberOfUserCodesStr != null && !numberOfUserCodesStr.isEmpty()) {
					numberOfUserCodes = Integer.valueOf(numberOfUserCodesStr);
				}				
				for (int i = 1; i <= numberOfUserCodes; i++) {
					removeDeviceAttribute("device.door.lock.user.code." + i);
					removeDeviceAttribute("device.door.lock.user.name." + i);
					removeDeviceAttribute("device.door.lock.user.status." + i);
				}
			}
		}
		
	}
	
	/**
	 * Gets the multi level sensor value.
	 *
	 * @return the multi level sensor value
	 */
	public SensorLevelValue getMultiLevelSensorValue() {
		SensorLevelValue sensorLevelValue = null;
		
		// Uses only the first matching attribute in list order. If its value is null, the result
		// is null even when later sensors have values.
		List<DeviceAttribute> das = getDeviceAttributesByPrefix("multi.level.sensor.value.");
		if (das != null && !das.isEmpty()) {
			String levelValue = das.get(0).getValue();
			if (levelValue != null) {
				sensorLevelValue = new SensorLevelValue();
				fillSensorLevelValue(das.get(0), sensorLevelValue);				
			}
		}
		
		return sensorLevelValue;
	}
	
	/**
	 * Fill sensor level value.
	 *
	 * @param das the das
	 * @param sensorLevelValue the sensor level value
	 */
	private void fillSensorLevelValue(DeviceAttribute das, SensorLevelValue sensorLevelValue) {
		// Example: "multi.level.sensor.value.3" gives id "3". Type and unit are then taken from
		// attributes ending in that id, and when several match, the last one of each kind in list
		// order wins.
		String suffix = das.getName().substring("multi.level.sensor.value.".length());
		sensorLevelValue.setId(suffix);
		sensorLevelValue.setValue(das.getValue());
		
		List<DeviceAttribute> restAttributes = getDeviceAttributesBySuffix(suffix);
		for(DeviceAttribute restDA : restAttributes) {				
			if (restDA.getName().startsWith("multi.level.sensor.type.")) {
				// A null type or unit is stored as "", but the serial is kept as it is, null
				// included.
				sensorLevelValue.setType(restDA.getValue() != null ? restDA.getValue() : "");
			} else if (restDA.getName().startsWith("multi.level.sensor.unit.")) {
				sensorLevelValue.setUnit(restDA.getValue() != null ? restDA.getValue() : "");
			} else if (restDA.getName().startsWith("device.serial.")) {
				sensorLevelValue.setDeviceSerial(restDA.getValue());
			}
		}
	}
	
	/**
	 * Gets the multi level sensor values.
	 *
	 * @return the multi level sensor values
	 */
	public List<SensorLevelValue> getMultiLevelSensorValues() {
		List<SensorLevelValue> sensorLevelValues = null;
		
		// Returns null only when attributes is null. Sensors whose value is null are left out of
		// the list.
		List<DeviceAttribute> daes = getDeviceAttributesByPrefix("multi.level.sensor.value.");
		if (daes != null) {
			sensorLevelValues = new ArrayList<SensorLevelValue>();
			for (DeviceAttribute da : daes) {
				String levelValue = da.getValue();
				if (levelValue != null) {
					SensorLevelValue sensorLevelValue = new SensorLevelValue();
					fillSensorLevelValue(da, sensorLevelValue);	
					sensorLevelValues.add(sensorLevelValue);
				}
			}
		}
		
		return sensorLevelValues;
	}
	
	/**
	 * Gets the device faults.
	 *
	 * @return the device faults
	 */
	public List<DeviceFault> getDeviceFaults() {
		List<DeviceFault> deviceFaults = null;
		
		List<DeviceAttribute> dafs = getDeviceAttributesByPrefix("device.fault.");
		if (dafs != null) {
			deviceFaults = new ArrayList<DeviceFault>();
			for (DeviceAttribute daf : dafs) {
				try {
					// Only the exact text "true" counts. The rest of the name is upper-cased
					// before valueOf, so "device.fault.x" maps to constant "X". Names that match
					// no DeviceFault are skipped silently.
					if ("true".equals(daf.getValue())) {
						String type = daf.getName().substring("device.fault.".length());
						DeviceFault deviceFault = DeviceFault.valueOf(type.toUpperCase());
						deviceFaults.add(deviceFault);
					}
				} catch (Exception e) {
					// unknown fault types are skipped
				}
			}
		}				
		
		return deviceFaults;

	}

	/**
	 * Gets the partitions.
	 *
	 * @return the partitions
	 */
	public List<BasePartition> getPartitions() {
		return this.partitions;
	}

	/**
	 * Sets the partitions.
	 *
	 * @param partitions the new partitions
	 */
	public void setPartitions(List<BasePartition> partitions) {
		this.partitions = partitions;
	}
	
	/**
	 * get list of thermostat fans each of which has current mode and possible others modes
	 * 
	 * @return list of thermostat fans each of which has current mode and possible others modes
	 */
	@Transient
	public List<ThermostatFan> getThermostatFans() {
		List<ThermostatFan> result = new ArrayList<ThermostatFan>();
			
		List<DeviceAttribute> supportedFanModeAttributes = getDeviceAttributesByPrefix("device.thermostat.supportedFanModes.");
		if (supportedFanModeAttributes != null && !supportedFanModeAttributes.isEmpty()) {
			for (DeviceAttribute nextSupportedFanMode : supportedFanModeAttributes) {					
				String suffix = null;
				String supportedFanModes = nextSupportedFanMode.getValue();
				// A bracketed value keeps the text between the first "[" and the last "]", so
				// "[AUTO,ON]" becomes "AUTO,ON". A value containing "[" must also contain a later
				// "]". Without brackets, the value is used as stored.
				if(supportedFanModes != null && supportedFanModes.contains("[")) {
					supportedFanModes = supportedFanModes.substring(supportedFanModes.indexOf("[") + 1, supportedFanModes.lastIndexOf("]"));
				}
				suffix = nextSupportedFanMode.getName().substring("device.thermostat.supportedFanModes.".length());

				List<DeviceAttribute> otherFanAttributes = getDeviceAttributesBySuffix(suffix);
				int fansBefore = result.size();
				for (DeviceAttribute nextattr : otherFanAttributes) {
					if (nextattr.getName().startsWith("device.thermostat.fanMode.")) {
						// The stored mode must be an exact ThermostatFanMode name. Other text
						// throws IllegalArgumentException and a null value throws
						// NullPointerException.
						result.add(new ThermostatFan(suffix, supportedFanModes, ThermostatFanMode.valueOf(nextattr.getValue())));		
						break;
					}
				}
				if (result.size() == fansBefore) {
					result.add(new ThermostatFan(suffix, supportedFanModes, null));
				}
			}
		}
		return result;
	}
	
	/**
	 * change value of current fan mode condition on a device
	 * @param fan thermostat fan on a device
	 * @param mode new mode
	 */
	@Transient
	public void setFanMode(ThermostatFan fan, ThermostatFanMode mode) {
		// Only an existing fan mode attribute is changed, matched case-insensitively; none is
		// added. attributes must be non-null before the loop runs. The fan object takes the new
		// mode even when no attribute matched.
		if (fan == null || mode == null) {
			return;
		}
		String attrName = "device.thermostat.fanMode." + fan.getId();
		for (DeviceAttribute attr : this.attributes) {
			if ((attr.getName() != null) && (attr.getName().equalsIgnoreCase(attrName))) {
				attr.setValue(mode.name());
				break;
			}
		}
		fan.setMode(mode);
	}

	
	/**
	 * get list of thermostat operation modes each of which has current mode and possible others modes
	 * 
	 * @return list of thermostat operation modes each of which has current mode and possible others modes
	 */
	@Transient
	public List<ThermostatOperationMode> getThermostatModes() {
		List<ThermostatOperationMode> result = new ArrayList<ThermostatOperationMode>();
		
		List<DeviceAttribute> modeAttributes = getDeviceAttributesByPrefix("device.thermostat.supportedModes.");
		if (modeAttributes != null && !modeAttributes.isEmpty()) {
			for (DeviceAttribute nextMode : modeAttributes) {					
				String suffix = null;
				String supportedModes = nextMode.getValue();
				if(nextMode.getValue() != null && nextMode.getValue().contains("[")) {
					supportedModes = supportedModes.substring(supportedModes.indexOf("[") + 1, supportedModes.lastIndexOf("]"));
				}
				suffix = nextMode.getName().substring("device.thermostat.supportedModes.".length());

				List<DeviceAttribute> otherModeAttributes = getDeviceAttributesBySuffix(suffix);
				int modesBefore = result.size();
				for (DeviceAttribute nextattr : otherModeAttributes) {
					if (nextattr.getName().startsWith("device.thermostat.currentMode.")) {
						// The stored current mode must be an exact ThermostatMode name, or valueOf
						// throws.
						result.add(new ThermostatOperationMode(suffix, supportedModes, ThermostatMode.valueOf(nextattr.getValue())));
						break;
					}
				}
				if (result.size() == modesBefore) {
					result.add(new ThermostatOperationMode(suffix, supportedModes, null));
				}
			}
		}
		
		return result;
	}

	
	/**
	 * change value of current thermostat mode condition on a device
	 * @param opMode thermostat operation mode
	 * @param mode new thermostat mode
	 */
	@Transient
	public void setThermostatMode(ThermostatOperationMode opMode, ThermostatMode mode) {
		// Same rules as setFanMode: case-insensitive match, no attribute added, and opMode updated
		// regardless.
		if (opMode == null || mode == null) {
			return;
		}
		String attrName = "device.thermostat.currentMode." + opMode.getId();
		for (DeviceAttribute attr : this.attributes) {
			if ((attr.getName() != null) && (attr.getName().equalsIgnoreCase(attrName))) {
				attr.setValue(mode.name());
				break;
			}
		}
		opMode.setMode(mode);
	}

	
	/**
	 * change value of current thermostat mode condition on a device
	 * @param mode new thermostat mode
	 * @throws DeviceAttributeNotFoundException if the device has no thermostat mode
	 */
	@Transient
	public void setThermostatMode(ThermostatMode mode) throws DeviceAttributeNotFoundException {
		List<ThermostatOperationMode> thermostatModes = this.getThermostatModes();
		if ((thermostatModes == null) || (thermostatModes.isEmpty())) {
			logger.warn("Device {} doesn't have any possible thermostat mode", getName());
			throw new DeviceAttributeNotFoundException();
		}
		
		// Only the first operation mode is changed, in attribute list order.
		ThermostatOperationMode opMode = thermostatModes.get(0);
		setThermostatMode(opMode, mode);
	}
	

	/**
	 * get list of temperature actuator entities each of which can have target temperature condition
	 * 
	 * @return list of temperature actuator entities each of which can have target temperature condition
	 */
	@Transient
	public List<TemperatureActuator> getTemperatureActuators() {
		// Builds one actuator for each "device.thermostat.targetTemperatureType.<suffix>"
		// attribute. The type always comes from that attribute itself, and the unit stays "" when
		// there is no unit attribute with the same suffix.
		List<TemperatureActuator> result = new ArrayList<TemperatureActuator>();
		
		List<DeviceAttribute> tempActTypeAttributes = getDeviceAttributesByPrefix("device.thermostat.targetTemperatureType.");
		if (tempActTypeAttributes != null && !tempActTypeAttributes.isEmpty()) {
			for (DeviceAttribute nextTempActType : tempActTypeAttributes) {					
				String suffix = nextTempActType.getName().substring("device.thermostat.targetTemperatureType.".length());
				List<DeviceAttribute> otherTargetAttributes = getDeviceAttributesBySuffix(suffix);
				String type = "";
				String units = "";
				Float value = 0.0f;
				for (DeviceAttribute nextattr : otherTargetAttributes) {
					if (nextattr.getName().startsWith("device.thermostat.targetTemperatureType.")) {
						type = nextattr.getValue();
					} 
					else if (nextattr.getName().startsWith("device.thermostat.targetTemperatureUnit.")) {
						units = nextattr.getValue();
					}
					// "device.thermostat.targetTemperatureType.x" does not start with
					// "device.thermostat.targetTemperature.", because a "T" follows
					// "targetTemperature", so type and unit attributes never match here. Only the
					// value attribute does.
					if ((nextattr.getName().startsWith("device.thermostat.targetTemperature.")) &&
						(nextattr.getValue() != null && !nextattr.getValue().isEmpty())){
						// A missing or empty value leaves 0.0. Non-numeric text throws
						// NumberFormatException out of this method.
						value = Float.valueOf(nextattr.getValue());
					}
				}
				
				result.add(new TemperatureActuator(suffix, value, type, units));							
			}
		
		}
		
		return result;
	}
		
	
	/**
	 * get actuator corresponding to chosen thermostat operation mode
	 * note: devices can contain several units with target temperature settings, but only one can be actual
	 * at any time
	 * 
	 * @return the current actuator, or null if the device is not a thermostat
	 */
	@Transient
	public TemperatureActuator getCurrentThermostatActuator() {
		TemperatureActuator result = null;
		// groups must be non-null here. A device outside Thermostats gets a warning and null;
		// DeviceAttributeNotFoundException is unchecked, since this method does not declare it.
		if (!this.getGroups().contains(ProductGroup.Thermostats.name())) {
			logger.warn("Device {} has no active actuator", getName());
		} else {
			List<TemperatureActuator> actuators = getTemperatureActuators();
			if (actuators == null || actuators.isEmpty()) {
				logger.warn("Device {} has no temperature actuator, cannot get target temperature", getName());
				throw new DeviceAttributeNotFoundException();
			} else if (actuators.size() == 1) {
				result = actuators.get(0);
			} else {
				// With several actuators, the choice follows the set point type of the first
				// operation mode's current mode. That mode must be non-null, which means a
				// "device.thermostat.currentMode." attribute must exist for the suffix.
				List<ThermostatOperationMode> thermostatModes = this.getThermostatModes();
				if ((thermostatModes == null) || (thermostatModes.isEmpty())) {
					logger.warn("Device {} has {} temperature actuators, cannot set target temperature without choosing thermostat mode", getName(), actuators.size());
					throw new DeviceAttributeNotFoundException();
				} else {
					ThermostatOperationMode mode = thermostatModes.get(0);
					ThermostatSetPointType setPointType = mode.getMode().getSetPointType();
					if (setPointType == null) {
						logger.warn("Device {} has current thermostat mode {}, cannot set target temperature without choosing thermostat mode", getName(), mode.getMode().name());
						throw new DeviceAttributeNotFoundException();
					} else {
						for (Iterator<TemperatureActuator> iterator = actuators.iterator(); iterator.hasNext();) {
							TemperatureActuator next = iterator.next();
							if ((next.getType() != null) && (next.getType().equals(setPointType.name()))) {
								result = next;
								break;
							}
						}
						if (result == null) {
							logger.warn("Device {} has no matching actuator for set point type {}, cannot set target temperature", getName(), setPointType.name());
							throw new DeviceAttributeNotFoundException();
						}
					}
				}
			}
		}
		return result;
	}
	
	
	/**
	 * set target temperature condition for the chosen actuator
	 * 
	 * @param actuator the actuator to update
	 * @param value the new target temperature
	 */
	@Transient
	public void setTargetTemperature(TemperatureActuator actuator, float value) {
		// Updates only an existing attribute, matched case-insensitively, and never adds one. The
		// value is written with String.valueOf, so 21f becomes "21.0" and 21.5f becomes "21.5".
		// actuator and attributes must be non-null.
		String attrName = "device.thermostat.targetTemperature." + actuator.getId();
		for (DeviceAttribute attr : this.attributes) {
			if ((attr.getName() != null) && (attr.getName().equalsIgnoreCase(attrName))) {
				attr.setValue(String.valueOf(value));
				break;
			}
		}
	}


	/**
	 * get target temperature condition value for the chosen actuator
	 * 
	 * @param actuator the actuator to read
	 * @return target temperature value
	 */
	@Transient
	public float getTargetTemperature(TemperatureActuator actuator) throws DeviceAttributeNotFoundException {
		// Throws when actuator is null or no attribute matches. A stored value that is not numeric
		// throws NumberFormatException, and a null value throws NullPointerException.
		if (actuator != null) {
			String attrName = "device.thermostat.targetTemperature." + actuator.getId();
			for (DeviceAttribute attr : this.attributes) {
				if ((attr.getName() != null) && (attr.getName().equalsIgnoreCase(attrName))) {
					return Float.parseFloat(attr.getValue());
				}
			}
		}
		throw new DeviceAttributeNotFoundException();
	}

	
	/**
	 * get target temperature condition value for the actuator, corresponding to the chosen thermostat mode
	 * 
	 * @return target temperature value, or -1 if the device is not a thermostat
	 * @throws DeviceAttributeNotFoundException if no target temperature is found
	 */
	@Transient
	public float getTargetTemperature() throws DeviceAttributeNotFoundException {
		// Returns -1 for non-thermostats, so getCurrentThermostatActuator's null result never
		// reaches the lookup below.
		return (this.getGroups().contains(ProductGroup.Thermostats.name()) ? getTargetTemperature(getCurrentThermostatActuator()) : -1);
	}
	
	
	/**
	 * set target temperature for the actuator, corresponding to the chosen thermostat mode
	 * 
	 * @param value the new target temperature
	 * @return true, if the target temperature was set
	 */
	public boolean setTargetTemperature(float value) {
		// Chooses the actuator the same way getCurrentThermostatActuator does, but logs and
		// returns false instead of throwing, and does not check the Thermostats group. It returns
		// true once an actuator is chosen, whether or not an attribute with its name existed to
		// update.
		boolean result = false; 
		List<TemperatureActuator> actuators = getTemperatureActuators();
		if (actuators == null || actuators.isEmpty()) {
			logger.warn("Device {} has no temperature actuator, cannot set target temperature", getName());
		} else if (actuators.size() == 1) {
			setTargetTemperature(actuators.get(0), value);
			result = true;
		} else {
			List<ThermostatOperationMode> thermostatModes = this.getThermostatModes();
			if ((thermostatModes == null) || (thermostatModes.isEmpty())) {
				logger.warn("Device {} has {} temperature actuators, cannot set target temperature without choosing thermostat mode", getName(), actuators.size());
			} else {
				ThermostatOperationMode mode = thermostatModes.get(0);
				ThermostatSetPointType setPointType = mode.getMode().getSetPointType();
				if (setPointType == null) {
					logger.warn("Device {} has current thermostat mode {}, cannot set target temperature without choosing thermostat mode", getName(), mode.getMode().name());
				} else {
					for (Iterator<TemperatureActuator> iterator = actuators.iterator(); iterator.hasNext();) {
						TemperatureActuator next = iterator.next();
						if ((next.getType() != null) && (next.getType().equals(setPointType.name()))) {
							result = true;
							setTargetTemperature(next, value);
							break;
						}
					}
					if (!result) {
						logger.warn("Device {} has no matching actuator for set point type {}, cannot set target temperature", getName(), setPointType.name());
					}
				}
			}
		}
		
		return result;
	}
	
	
	/**
	 * Gets the device attributes by suffix.
	 *
	 * @param attrNameSuffix the attr name suffix
	 * @return the device attributes by suffix
	 */
	public List<DeviceAttribute> getDeviceAttributesBySuffix(String attrNameSuffix) {
		// Matching is plain string ending, so suffix "3" also picks up names ending in "13".
		// Returns null for a null or empty suffix. Unlike the prefix lookup, attributes must be
		// non-null here, because the loop reads it directly.
		List<DeviceAttribute> list = null; 
		if((attrNameSuffix != null) && (!attrNameSuffix.isEmpty())) {
			list = new ArrayList<DeviceAttribute>();
			for(DeviceAttribute attr : attributes) {
				if((attr.getName() != null) && (attr.getName().endsWith(attrNameSuffix))) {
					list.add(attr);
				}
			}
		}
		return list;
	}
	
	
	/**
	 * Gets the device classes names into a set
	 *
	 * @return the device classes names
	 */
	public Set<String> getDeviceClassesNamesSet(Set<String> contains) {
		// Takes the name after "device.serial." and drops its last dot segment, so
		// "device.serial.abc.2" gives "abc". A name with no dot, or a dot only at its start, is
		// kept whole. A null contains keeps every name. Returns null when there are no serial
		// attributes, and a possibly empty set when the filter removes them all.
		Set<String> deviceClassesNames = null;
		
		List<DeviceAttribute> das = getDeviceAttributesByPrefix("device.serial.");
		if (das != null && das.size() > 0) {
			deviceClassesNames = new HashSet<String>();
			for (DeviceAttribute da : das) {
				String deviceSerialAttrName = da.getName();
				String dcName = deviceSerialAttrName.substring("device.serial.".length());
				int dot = dcName.lastIndexOf(".");
				if (dot > 0) {
					dcName = dcName.substring(0, dot);
				}
				if (contains != null && !contains.contains(dcName)) {
					continue;
				}
				deviceClassesNames.add(dcName);
			}
		}
		
		return deviceClassesNames;
	}
	
	
	/**
	 * Gets the group of functionality a sensors belong to it
	 *
	 * @return the functionality group name
	 */
	public String getFunctionalityGroup() {
		String groupName ;
		
		List<ProductGroup> functionalityGroups = ProductGroup.getFunctionalityGroups();
		
		// Checks these groups in a fixed priority order, before any list order applies. Otherwise
		// the first group in list order that is a functionality group wins, then OtherSensors.
		// groups must be non-null.
		if (getGroups().contains(ProductGroup.Box.name())) {
			groupName = ProductGroup.Box.name();
		} else if (getGroups().contains(ProductGroup.SecurityPanel.name())) {
			groupName = ProductGroup.SecurityPanel.name();
		} else if (getGroups().contains(ProductGroup.Keypads.name())) {
			groupName = ProductGroup.Keypads.name();
		} else if (getGroups().contains(ProductGroup.RemotesAndTags.name())) {
			groupName = ProductGroup.RemotesAndTags.name();
		} else if (getGroups().contains(ProductGroup.RemoteControllers.name())) {
			groupName = ProductGroup.RemoteControllers.name();
		} else {
			for (Iterator<String> iterator = getGroups().iterator(); iterator.hasNext();) {
				groupName = iterator.next();
				ProductGroup productGroup = ProductGroup.getProductGroup(groupName);
				if ((productGroup != null) && (functionalityGroups.contains(productGroup))) {
					return groupName;
				}
			}
			groupName = ProductGroup.OtherSensors.name();
		} 
		
		return groupName;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public HomeDevice clone() throws CloneNotSupportedException {
		// Goes through the copy constructor rather than super.clone(), so the result is always
		// exactly a HomeDevice, even when this is a CustomerDevice.
		return new HomeDevice(this);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// productId and children are left out, which is allowed because equals still compares
		// every field used here. The parent's hash is included, so hashing walks up the ancestor
		// chain. The hash changes with mutable fields, so a device changed while inside a HashSet
		// such as a children set can no longer be found there. 1231 and 1237 are the values
		// Boolean.hashCode uses.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((attributes == null) ? 0 : attributes.hashCode());
		result = prime * result
				+ ((deviceId == null) ? 0 : deviceId.hashCode());
		result = prime * result
				+ ((gatewayId == null) ? 0 : gatewayId.hashCode());
		result = prime * result + ((groups == null) ? 0 : groups.hashCode());
		result = prime * result + (isGeneral ? 1231 : 1237);
		result = prime * result + (isMarkedForDelete ? 1231 : 1237);
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((productTypeDisplayName == null) ? 0 : productTypeDisplayName.hashCode());
		result = prime * result + ((parent == null) ? 0 : parent.hashCode());
		result = prime * result
				+ ((parentId == null) ? 0 : parentId.hashCode());
		result = prime * result
				+ ((partitions == null) ? 0 : partitions.hashCode());
		result = prime * result + ((serial == null) ? 0 : serial.hashCode());
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a HomeDevice never equals a CustomerDevice with the same fields.
		// Parents are compared recursively and children as sets.
		if (getClass() != obj.getClass())
			return false;
		HomeDevice other = (HomeDevice) obj;
		if (attributes == null) {
			if (other.attributes != null)
				return false;
		} else if (!attributes.equals(other.attributes))
			return false;
		if (children == null) {
			if (other.children != null)
				return false;
		} else if (!children.equals(other.children))
			return false;
		if (productId == null) {
			if (other.productId != null)
				return false;
		} else if (!productId.equals(other.productId))
			return false;
		if (deviceId == null) {
			if (other.deviceId != null)
				return false;
		} else if (!deviceId.equals(other.deviceId))
			return false;
		if (gatewayId == null) {
			if (other.gatewayId != null)
				return false;
		} else if (!gatewayId.equals(other.gatewayId))
			return false;
		if (groups == null) {
			if (other.groups != null)
				return false;
		} else if (!groups.equals(other.groups))
			return false;
		if (isGeneral != other.isGeneral)
			return false;
		if (isMarkedForDelete != other.isMarkedForDelete)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (productTypeDisplayName == null) {
			if (other.productTypeDisplayName != null)
				return false;
		} else if (!productTypeDisplayName.equals(other.productTypeDisplayName))
			return false;
		if (parent == null) {
			if (other.parent != null)
				return false;
		} else if (!parent.equals(other.parent))
			return false;
		if (parentId == null) {
			if (other.parentId != null)
				return false;
		} else if (!parentId.equals(other.parentId))
			return false;
		if (partitions == null) {
			if (other.partitions != null)
				return false;
		} else if (!partitions.equals(other.partitions))
			return false;
		if (serial == null) {
			if (other.serial != null)
				return false;
		} else if (!serial.equals(other.serial))
			return false;
		if (status != other.status)
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Leaves out parent, parentId and children, so printing does not walk the device tree.
		return "HomeDevice [deviceId=" + deviceId + ", productId="
				+ productId + ", gatewayId=" + gatewayId
				+ ", serial=" + serial + ", type=" + type
				+ ", productTypeDisplayName=" + productTypeDisplayName
				+ ", name=" + name + ", status=" + status + ", groups=" + groups
				+ ", attributes=" + attributes + ", isMarkedForDelete=" + isMarkedForDelete
				+ ", isGeneral=" + isGeneral + ", partitions=" + partitions + "]";
	}

	
}
