package com.mellano.ch.api;

import com.mellano.ch.api.exception.BillableActionBillingException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.DeviceAttributeNotFoundException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.DeviceTypeNotSupportedException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.ScenarioNotFoundException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ScenarioNotificationAction;
import com.mellano.ch.api.model.SensorStateEvent;
import com.mellano.ch.api.model.enums.EventNotificationTargetStatus;
import com.mellano.ch.api.model.enums.GatewayConnectionType;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.SensorTriggerMode;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(serviceName = "DeviceService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.WRAPPED, style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface IDeviceService {

    /**
     * Returns a primitive int, so there is no null result. No checked exception is declared for an
     * unknown gateway or device.
     */
    @WebMethod
    int getGraceTime(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "deviceSerial") Id deviceSerial);

    /**
     * Retrieve the default video device of the gateway.
     * 
     * @param gatewayId - The identifier of the gateway.
     * @return The default video device.
     */
    CustomerDevice getDefaultVideoDevice(@WebParam(name = "gatewayId") Id gatewayId);

    /**
     * Retrieve the device which is installed in the gateway and associated with the serial.
     * 
     * @param gatewayId - The identifier of the gateway which the device is installed.
     * @param serial - The serial to search
     * @return The device associated with the serial.
     */
    @WebMethod
    CustomerDevice getDeviceBySerial(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "serial") String serial) throws DeviceNotFoundException;

    /**
     * Looks up the master of a slave device. The links it reads are the ones
     * declareExistingDeviceAssociation and removeExistingDeviceAssociation add and remove.
     */
    @WebMethod
    CustomerDevice getMasterDevice(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "slaveId") Id slaveId);

    /**
     * Returns a device using a fully fledged Id.
     * 
     * @param deviceId - The device id structure.
     * @return The related {@link CustomerDevice}.
     */
    @WebMethod
    CustomerDevice getDevice(@WebParam(name = "deviceId") Id deviceId) throws DeviceNotFoundException;

    /**
     * Returns all sensor devices of a gateway
     * 
     * @param gatewayId - The identifier of the gateway which the devices are installed.
     * @return list of all the gateways sensor devices
     */
    @WebMethod
    List<CustomerDevice> getSensorDevices(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException, MissingMandatoryParameterException;

    /**
     * Returns all action devices of a gateway
     * 
     * @param gatewayId - The identifier of the gateway which the devices are installed.
     * @return list of all the gateways action devices
     * @throws GatewayNotFoundException
     */

    @WebMethod
    List<CustomerDevice> getActionDevices(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException, MissingMandatoryParameterException;

    /**
     * Returns the slaves of one master on the gateway. No checked exception is declared for an
     * unknown gateway, unlike getSensorDevices and getActionDevices.
     */
    @WebMethod
    List<CustomerDevice> getSlaveDevices(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "masterId") Id masterId);

    /**
     * Filters the gateway's devices by ProductType. No checked exception is declared, so an
     * unknown gateway cannot be reported through one.
     */
    @WebMethod
    List<CustomerDevice> getDevicesByProductType(@WebParam(name = "gatewayId") Id gatewayId,
	    @WebParam(name = "productType") ProductType productType);

    /**
     * Processes an occurred sensor state event.
     * 
     * @param event - The sensor state event to process.
     */
    @WebMethod
    ScenarioNotificationAction securityEventOccured(@WebParam(name = "event") SensorStateEvent event)
	    throws DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

    /**
     * @throws GatewayNotFoundException
     * @throws IllegalArgumentValueException
     * @throws CountryCodeNotFoundException
     **/
    @WebMethod
    ScenarioNotificationAction handleScenarioEvent(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "scenarioId") Id scenarioId,
	    @WebParam(name = "timeStamp") long timeStamp) throws GatewayNotFoundException, CountryCodeNotFoundException, IllegalArgumentValueException;

    /**
     * Setting warning message trigger mode when the system is armed
     * 
     * @throws GatewayNotFoundException
     */
    @WebMethod
    void setWarningMessageTriggerModeWhenSystemArmed(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "mode") SensorTriggerMode mode) throws GatewayNotFoundException;

    /**
     * Setting warning message trigger mode when the system is customized
     * 
     * @throws GatewayNotFoundException
     */
    @WebMethod
    void setWarningMessageTriggerModeWhenSystemCustomized(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "mode") SensorTriggerMode mode)
	    throws GatewayNotFoundException;

    /**
     * Setting sensor trigger mode when the system is armed
     *
     * @param gatewayId - The identifier of the gateway which the device is installed.
     * @param deviceId - device Id
     * @param mode - the device mode
     */
    @WebMethod
    void setSensorTriggerModeWhenSystemArmed(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "deviceId") Id deviceId,
	    @WebParam(name = "mode") SensorTriggerMode mode) throws GatewayNotFoundException, DeviceNotFoundException;

    /**
     * Setting sensor trigger mode when the system is customized
     *
     * @param gatewayId - The identifier of the gateway which the device is installed.
     * @param deviceId - device Id
     * @param mode - the device mode
     */
    @WebMethod
    void setSensorTriggerModeWhenSystemCustomized(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "deviceId") Id deviceId,
	    @WebParam(name = "mode") SensorTriggerMode mode) throws GatewayNotFoundException, DeviceNotFoundException;

    /**
     * Setting sensor trigger mode when the system is disarmed
     *
     * @param gatewayId - The identifier of the gateway which the device is installed.
     * @param deviceId - device Id
     * @param mode - the device mode
     */
    @WebMethod
    void setSensorTriggerModeWhenSystemDisarmed(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "deviceId") Id deviceId,
	    @WebParam(name = "mode") SensorTriggerMode mode) throws GatewayNotFoundException, DeviceNotFoundException;

    /**
     * Declare a slave device existence.
     * 
     * @param gatewayId - The identifier of the gateway which the device is installed.
     * @param masterId - the master device id
     * @param slaveId - the slave id.
     */
    @WebMethod
    void declareExistingDeviceAssociation(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "masterId") Id masterId,
	    @WebParam(name = "slaveId") Id slaveId);

    /**
     * Remove a slave device existence.
     * 
     * @param gatewayId - The identifier of the gateway which the device is installed.
     * @param slaveId - the slave ID to remove
     */
    @WebMethod
    void removeExistingDeviceAssociation(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "slaveId") Id slaveId);

    /**
     * Returns all the existing attributes associated with the device.
     * 
     * @param deviceId - The owner device id.
     */
    @WebMethod
    List<DeviceAttribute> getDeviceAttributes(@WebParam(name = "deviceId") Id deviceId) throws DeviceNotFoundException;

    /**
     * Returns any specific attribute associated with the device.
     * 
     * @param deviceId - The owner device id.
     * 
     * @param name - The attribute name
     */
    @WebMethod
    DeviceAttribute getDeviceAttribute(@WebParam(name = "deviceId") Id deviceId, @WebParam(name = "name") String name) throws DeviceAttributeNotFoundException;

    /**
     * Checks existence of only one attribute related to the device.
     * 
     * @param deviceId - The owner device id.
     * 
     * @param name - The attribute name
     */
    @WebMethod
    boolean hasDeviceAttribute(@WebParam(name = "deviceId") Id deviceId, @WebParam(name = "name") String name);

    /**
     * Sets a single attribute of the device.
     * 
     * @param deviceId - The owner device id.
     * @param attribute - The attribute for copying to device.
     * @return True if attribute was set successfully.
     * @throws UserNotFoundException when user not found.
     */
    @WebMethod
    boolean setDeviceAttribute(@WebParam(name = "deviceId") Id deviceId, @WebParam(name = "deviceAttribute") DeviceAttribute attribute) throws DeviceNotFoundException, IllegalArgumentValueException, UserNotFoundException;

    /**
     * Override an existing attributes associated with the device.
     * 
     * @param deviceId - The owner device id.
     * @param attributes - The list of attributes for copying to device.
     * @return True if all attributes were updated successfully.
     */
    @WebMethod
    boolean setDeviceAttributes(@WebParam(name = "deviceId") Id deviceId, @WebParam(name = "attributes") List<DeviceAttribute> attributes) throws DeviceNotFoundException, IllegalArgumentValueException;

    /**
     * Only update an existing attributes associated with the device.
     * 
     * @param deviceId - The owner device id.
     * @param attributes - The list of attributes for copying to device.
     * @return True if all attributes were updated successfully.
     * @throws UserNotFoundException when user not found.
     */
    @WebMethod
    boolean updateDeviceAttributes(@WebParam(name = "deviceId") Id deviceId, @WebParam(name = "attributes") List<DeviceAttribute> attributes)
	    throws DeviceNotFoundException, IllegalArgumentValueException, UserNotFoundException;

    @WebMethod
    void assignDeviceUsername(@WebParam(name = "deviceId") Id deviceId, @WebParam(name = "userNId") String userNId)
	    throws DeviceNotFoundException, UserNotFoundException, DeviceTypeNotSupportedException;

    /**
     * Removes an existing attributes associated with the device.
     * 
     * @param deviceId - The owner device id.
     * @throws DeviceNotFoundException
     */
    @WebMethod
    void deleteDeviceAttributes(@WebParam(name = "deviceId") Id deviceId) throws DeviceNotFoundException;

    /**
     * Remove specific attribute associated with the device.
     * 
     * @param deviceId - The owner device id.
     * 
     * @param name - The attribute name
     * @throws DeviceNotFoundException
     */
    @WebMethod
    void deleteDeviceAttribute(@WebParam(name = "deviceId") Id deviceId, @WebParam(name = "name") String name) throws DeviceNotFoundException, DeviceAttributeNotFoundException;

    /**
     * Deletes the device object and the attributes the device related to.
     */
    @WebMethod
    void deleteDevice(@WebParam(name = "deviceId") Id deviceId) throws DeviceNotFoundException, MissingMandatoryParameterException, ScenarioNotFoundException,
	    CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

    /**
     * Each power and connection setter takes only the gateway id, returns a
     * ScenarioNotificationAction and declares only GatewayNotFoundException.
     */
    @WebMethod
    ScenarioNotificationAction setGatewayIsOnMainPower(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException;

    @WebMethod
    ScenarioNotificationAction setGatewayIsOnBattery(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException;

    /**
     * Unlike setGatewayIsOnGSM, setGatewayIsOnWIFI and setGatewayIsOnADSL, this one takes the
     * connection type as a parameter.
     */
    @WebMethod
    ScenarioNotificationAction setGatewayConnected(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "connectionType") GatewayConnectionType connectionType)
	    throws GatewayNotFoundException;

    @WebMethod
    ScenarioNotificationAction setGatewayConnectionLost(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException;

    /**
     * The method name is also the wire operation name, so renaming it breaks existing clients. It
     * is the only call here that declares BillableActionBillingException.
     */
    @WebMethod

    void acknowlegeEventNotification(@WebParam(name = "target") EventNotificationTarget target,
	    @WebParam(name = "status") EventNotificationTargetStatus status, @WebParam(name = "customerId") Id customerId) throws BillableActionBillingException;

    /**
     * A separate operation from setGatewayConnectionLost, though both take only the gateway id.
     */
    @WebMethod
    ScenarioNotificationAction setGatewayDisconnected(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException;

    @WebMethod
    ScenarioNotificationAction setGatewayIsOnGSM(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException;

    @WebMethod
    ScenarioNotificationAction setGatewayIsOnWIFI(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException;

    @WebMethod
    ScenarioNotificationAction setGatewayIsOnADSL(@WebParam(name = "gatewayId") Id gatewayId) throws GatewayNotFoundException;

    /**
     * The wire element is key while the Java parameter is name, so clients must send key.
     */
    @WebMethod
    String getProperty(@WebParam(name = "key") String name);

    /** Delete a property */
    @WebMethod
    String deleteProperty(@WebParam(name = "key") String name);

    /**
     * The wire element is isPrivacyMode although the Java parameter is isPrivacy.
     */
    @WebMethod
    void setGatewayPrivacyModeState(@WebParam(name = "gatewayId") Id gatewayId, @WebParam(name = "isPrivacyMode") boolean isPrivacy) throws GatewayNotFoundException;

    void setGatewayArmingMode(Id customerId, ArmingPartition armingPartition, String customerArmeSystemMode) throws GatewayNotFoundException;

    /**
     * Shares the element name key with getProperty and deleteProperty.
     */
    @WebMethod
    void persistProperty(@WebParam(name = "key") String key, @WebParam(name = "value") String value);

    void startVideoRecordingOnSecurityEvent(@WebParam(name = "deviceId") Id deviceId);

}
