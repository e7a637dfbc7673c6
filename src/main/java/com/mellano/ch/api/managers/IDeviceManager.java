/*
 * Declares the operations for customer devices and gateways: looking devices up by Id, serial or
 * product type, reading and writing named attributes, tracking status, level, reachability and
 * pairing, and handling security, scenario, NFC, energy and video events. Many device lookups
 * declare DeviceNotFoundException, and gateway operations declare GatewayNotFoundException. The
 * security and gateway event handlers return a ScenarioNotificationAction. A string key-value
 * property store is exposed as well, and getMutex returns an Object per serial number that callers
 * can use as a lock.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.BillableActionBillingException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.DeviceAlreadyExistException;
import com.mellano.ch.api.exception.DeviceAttributeNotFoundException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.DeviceTypeNotSupportedException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.message.DeviceMessageType;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.DevicePowerSummary;
import com.mellano.ch.api.model.DeviceSettingsUpdateSummary;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.NfcInfo;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.ProgressStatus;
import com.mellano.ch.api.model.ScenarioNotificationAction;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.SensorLevelValue;
import com.mellano.ch.api.model.SensorStateEvent;
import com.mellano.ch.api.model.enums.DeviceReachabilityStatus;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.EventNotificationTargetStatus;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.GatewayConnectionType;
import com.mellano.ch.api.model.enums.GatewayPairingMode;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.SensorTriggerMode;
import com.mellano.ch.api.model.enums.VendorName;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IDeviceManager {
    /**
     * Returns serials as plain strings and declares no checked exception, so an unknown Id is not
     * signalled by one.
     */
    List<String> getAllDevicesSerials(Id id);

    List<CustomerDevice> getAllUserDevices(Id id);

    List<CustomerDevice> getDevicesByProductType(Id subscriptionId,
            ProductType type);

    /**
     * getDevice has three overloads: this one finds a device by subscription Id and serial, the
     * next by Id alone, and the three-argument form adds a parent serial and declares no
     * exception.
     */
    CustomerDevice getDevice(Id subscriptionId, String serialNumber)
            throws DeviceNotFoundException;

    /**
     * The two declared exceptions separate a missing device from a device that lacks the named
     * attribute.
     */
    DeviceAttribute getDeviceAttribute(Id id, String attributeName)
            throws DeviceNotFoundException, DeviceAttributeNotFoundException;

    List<DeviceAttribute> getDeviceAttributes(Id id)
            throws DeviceNotFoundException;

    CustomerDevice getDevice(Id id)
            throws DeviceNotFoundException;

    /**
     * The action and sensor lists are tied to a gateway, so they declare GatewayNotFoundException
     * and MissingMandatoryParameterException rather than DeviceNotFoundException.
     */
    List<CustomerDevice> getActionDevices(Id id)
            throws GatewayNotFoundException,
            MissingMandatoryParameterException;

    List<CustomerDevice> getSensorDevices(Id id)
            throws GatewayNotFoundException, MissingMandatoryParameterException;

    /**
     * Can also fail with DeviceTypeNotSupportedException, on top of the gateway and device
     * lookups.
     */
    CustomerDevice getCameraDevice(Id id)
            throws GatewayNotFoundException, DeviceNotFoundException,
            DeviceTypeNotSupportedException, MissingMandatoryParameterException;

    VendorName getGatewayVendor(Id id)
            throws GatewayNotFoundException;

    String getDeviceSerial(Id deviceId)
            throws DeviceNotFoundException;

    GatewayPairingMode getGatewayPairingMode(Id gatewayId)
            throws GatewayNotFoundException;

    void setGatewayPairingMode(Id gatewayId, GatewayPairingMode mode)
            throws GatewayNotFoundException;

    /**
     * There are four attribute writers: updateDeviceAttributes, its atomic variant that also sends
     * a push of a given DeviceMessageType, setDeviceAttribute and setDeviceAttributes. The
     * interface does not say how update differs from set.
     */
    void updateDeviceAttributes(Id id, List<DeviceAttribute> attributes)
            throws DeviceNotFoundException;

    void updateDeviceAttributesAtomicAndSendPush(Id id,
            List<DeviceAttribute> attributes, DeviceMessageType messageType)
            throws DeviceNotFoundException;

    void setDeviceAttribute(Id id, DeviceAttribute attribute)
            throws DeviceNotFoundException;

    void setDeviceAttributes(Id id, List<DeviceAttribute> attributes)
            throws DeviceNotFoundException;

    /**
     * Atomic-and-push counterpart of setDeviceStatus; both declare DeviceNotFoundException.
     */
    void setDeviceStatusAtomicAndSendPush(Id deviceId, DeviceStatus status)
            throws DeviceNotFoundException;

    /**
     * Takes the subscriber as a String number, a free-text reason and a long timestamp, and
     * declares no checked exception.
     */
    void setDeviceReachability(Id deviceId, String subscriberNumber,
            DeviceReachabilityStatus status, String reason, long timestamp);

    /**
     * The selected pairing accessory is one serial String per gateway: this method returns it, add
     * sets it from a serial, and remove needs only the gateway Id.
     */
    String getPairingAccessorySelected(Id gatewayId)
            throws GatewayNotFoundException;

    void addPairingAccessorySelected(Id gatewayId, String serialNumber)
            throws GatewayNotFoundException;

    void removePairingAccessorySelected(Id gatewayId)
            throws GatewayNotFoundException;

    /**
     * String property store: persistProperty writes under a key, this getter reads, and
     * deleteProperty returns a String.
     */
    String getProperty(String channelId);

    /**
     * Takes a key and a window length in milliseconds.
     */
    String getPropertyWithinLastInterval(String key, long milliseconds);

    void persistProperty(String key, String value);

    String deleteProperty(String key);

    /**
     * Returns an int for a device on a gateway; the signature does not state its unit.
     */
    int getGraceTime(Id gatewayId, Id deviceId);

    Object getMutex(String serialNumber);

    /**
     * Pairing progress is read without a checked exception, but the two setters below declare
     * GatewayNotFoundException; controller progress uses the same ProgressStatus type.
     */
    ProgressStatus getPairingProgressStatus(Id gatewayId);

    void setGatewayPairingStatus(Id gatewayId, ProgressStatus pairingCompleted)
            throws GatewayNotFoundException;

    void setGatewayControllerProgress(Id gatewayId, ProgressStatus progressStatus)
            throws GatewayNotFoundException;

    boolean hasDeviceAttribute(Id deviceId, String name)
            throws DeviceNotFoundException;

    void acknowlegeEventNotification(EventNotificationTarget notificationTarget,
            EventNotificationTargetStatus eventNotificationTargetStatus, Id subscriberUUID)
            throws BillableActionBillingException;

    /**
     * Returns the ScenarioNotificationAction to carry out; country-code and local-area-code
     * lookups are declared failures along the way.
     */
    ScenarioNotificationAction securityEventOccured(SensorStateEvent event)
            throws DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

    /**
     * Gateway connection and power-source events: each takes the gateway Id and a long eventDate
     * (setGatewayConnected also takes a GatewayConnectionType), returns a
     * ScenarioNotificationAction and declares no checked exception.
     */
    ScenarioNotificationAction setGatewayDisconnected(Id gatewayId, long eventDate);

    ScenarioNotificationAction setGatewayConnected(Id gatewayId, GatewayConnectionType connectionType, long eventDate);

    ScenarioNotificationAction setGatewayIsOnADSL(Id gatewayId, long eventDate);

    ScenarioNotificationAction setGatewayIsOnBattery(Id gatewayId, long eventDate);

    ScenarioNotificationAction setGatewayIsOnGSM(Id gatewayId, long eventDate);

    ScenarioNotificationAction setGatewayIsOnMainPower(Id gatewayId, long eventDate);

    ScenarioNotificationAction setGatewayIsOnWIFI(Id gatewayId, long eventDate);

    ScenarioNotificationAction setGatewayConnectionLost(Id gatewayId, long eventDate);

    /**
     * Checks a serial against a gateway without declaring exceptions, while the getter below
     * declares gateway and parameter failures.
     */
    boolean isGatewaySecurityPanelDevice(Id gatewayId, String serial);

    CustomerDevice getGatewaySecurityPanelDevice(Id gatewayId)
            throws GatewayNotFoundException, MissingMandatoryParameterException;

    /**
     * setDeviceStatus, setDeviceLevel and setDeviceSensorLevel each write one value and declare
     * DeviceNotFoundException.
     */
    void setDeviceStatus(Id deviceId, DeviceStatus status)
            throws DeviceNotFoundException;

    void setDeviceLevel(Id deviceId, int level)
            throws DeviceNotFoundException;

    void setDeviceSensorLevel(Id deviceId, SensorLevelValue sensorLevelValue)
            throws DeviceNotFoundException;

    /**
     * Partitions can be passed as a BasePartition list or as one String; the compiler picks the
     * overload from the second argument's type.
     */
    void updateDevicePartitions(Id deviceId, List<BasePartition> partitions);

    void updateDevicePartitions(Id id, String partitions);

    /**
     * User-code partitions are a map of strings; the Id parameter is named cameraId here and
     * userId in the atomic variant.
     */
    void updateUserCodePartitions(Id cameraId,
            Map<String, String> userCodePartitions);

    void updateUserCodePartitionsAtomic(Id userId,
            Map<String, String> userCodePartitions);

    /**
     * The sensor trigger modes for armed, disarmed and customized take a device Id. The
     * warning-message modes for armed and customized take a gateway Id and declare
     * GatewayNotFoundException instead.
     */
    void setSensorTriggerModeWhenSystemArmed(Id deviceId, SensorTriggerMode triggerMode)
            throws DeviceNotFoundException;

    void setSensorTriggerModeWhenSystemDisarmed(Id deviceId, SensorTriggerMode triggerMode)
            throws DeviceNotFoundException;

    void setSensorTriggerModeWhenSystemCustomized(Id deviceId, SensorTriggerMode triggerMode)
            throws DeviceNotFoundException;

    void setWarningMessageTriggerModeWhenSystemArmed(Id gatewayId, SensorTriggerMode triggerMode)
            throws GatewayNotFoundException;

    void setWarningMessageTriggerModeWhenSystemCustomized(Id gatewayId, SensorTriggerMode triggerMode)
            throws GatewayNotFoundException;

    /**
     * Links a device to an associated device under a gateway; removeExistingDeviceAssociation
     * takes only the device and gateway Ids.
     */
    void declareExistingDeviceAssociation(Id deviceId, Id gatewayId, Id associatedDeviceId);

    void setDeviceManufacturerProductInfo(Id deviceId, int manufacturerId, int productTypeId, int productId)
            throws DeviceNotFoundException;

    void setDeviceLevelAtomicAndSendPush(Id deviceId, int level) throws DeviceNotFoundException;

    CustomerDevice getDevice(Id subscriptionId, String serialNumber, String parentDeviceSerial);

    List<SecurityPanelUserCode> getSecurityPanelUserCodes(Id deviceId);

    void setGatewayPrivacyModeState(Id id, boolean privacyModeEnabled);

    /**
     * The partition states come as an array, the pin as a String and the delay as an Integer,
     * which, unlike int, can be null.
     */
    void setGatewayArmingMode(Id deviceId, ArmingPartition[] partitionStates, String pin, Integer delaySeconds) throws GatewayNotFoundException;

    GatewayArmingMode getGatewayArmingMode(Id gatewayId) throws GatewayNotFoundException;

    /**
     * Unlike getDevice, declares no exception for a device that is not found.
     */
    CustomerDevice getDeviceIfExist(Id id, String serialNumber);

    /**
     * Overloaded with the Id form below; this one takes a CustomerDevice, even though the
     * parameter is named cameraId.
     */
    void startVideoRecordingOnSecurityEvent(CustomerDevice cameraId, boolean resumeRequired);

    CustomerDevice getDefaultVideoDevice(Id id);

    List<Id> getNfcScenarios(NfcInfo nfcTag)
            throws GatewayNotFoundException, DeviceNotFoundException, IllegalArgumentValueException;

    NfcInfo getNfcInfo(Id deviceSerialId)
            throws GatewayNotFoundException, DeviceNotFoundException, IllegalArgumentValueException;

    void startVideoRecordingOnSecurityEvent(Id deviceId, boolean resumeRequired);

    /**
     * Master and slave devices are found by subscription Id and parent device Id;
     * declareParentChildRelationship links one master Id to a list of slave Ids.
     */
    CustomerDevice getMasterDevice(Id subscriptionId, Id parentDeviceId);

    List<CustomerDevice> getSlaveDevices(Id subscriptionId, Id parentDeviceId);

    void deleteDeviceAttributes(Id id) throws DeviceNotFoundException;

    void deleteDeviceAttribute(Id id, String name) throws DeviceNotFoundException, DeviceAttributeNotFoundException;

    void declareParentChildRelationship(Id masterDeviceId, List<Id> slaveIds);

    /**
     * Box attributes are read and written by name without checked exceptions, unlike the
     * device-attribute methods above.
     */
    void updateBoxDeviceAttribute(Id id, DeviceAttribute deviceAttribute);

    DeviceAttribute getBoxDeviceAttribute(Id id, String attributeName);

    ProductMetadata getDeviceProductMetadata(Id id);

    String getBoxProductCharacteristicValue(Id id, String productCharacteristic);

    void deleteDevice(Id id) throws DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

    /**
     * Takes the same arguments as createDevice plus a trailing subscriberId; in both,
     * subscriberNumber is typed Id.
     */
    CustomerDevice createDeviceSilently(Id subscriberNumber, Id productId, String imsi, boolean boxStandaloneModel, String versionNumber, Id subscriberId) throws GatewayNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

    CustomerDevice createDevice(Id subscriberNumber, Id productId, String imsi, boolean boxStandaloneModel, String versionNumber) throws GatewayNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

    /**
     * handleScenarioEvent and handleScenarioAlertAction both return a ScenarioNotificationAction
     * and declare the same three exceptions.
     */
    ScenarioNotificationAction handleScenarioEvent(Id id, Id productMetadataName, long eventLevel) throws GatewayNotFoundException, CountryCodeNotFoundException, IllegalArgumentValueException;

    void removeExistingDeviceAssociation(Id deviceId, Id gatewayId);

    /**
     * Adding an NFC tag can fail with DeviceAlreadyExistException; removal reports its outcome as
     * a boolean.
     */
    NfcInfo addNfcInfo(NfcInfo nfcTag) throws GatewayNotFoundException, DeviceAlreadyExistException, IllegalArgumentValueException;

    boolean removeNfcInfo(NfcInfo nfcTag) throws GatewayNotFoundException, DeviceNotFoundException, IllegalArgumentValueException;

    List<NfcInfo> getNfcInfoList(Id gatewayId) throws GatewayNotFoundException;

    ScenarioNotificationAction handleScenarioAlertAction(Id id, Id id1, Id id2, long level) throws GatewayNotFoundException, CountryCodeNotFoundException, IllegalArgumentValueException;

    /**
     * Energy power summaries are keyed by name per device; the boolean decides whether the
     * device's last date is overwritten.
     */
    void updateDeviceEnergyPowers(Id deviceId, String energyPowerName, DevicePowerSummary energyPowerSummary, boolean overwriteDeviceLastDate);

    DevicePowerSummary getDeviceEnergyPowers(Id deviceId, String energyPowerName);

    /**
     * Takes the whole CustomerDevice (the parameter is named battery) and returns a
     * DeviceSettingsUpdateSummary.
     */
    DeviceSettingsUpdateSummary updateDeviceSettings(CustomerDevice battery) throws DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

    /**
     * Uses a raw long gateway id and a String device id instead of Id.
     */
    void storeImageSequenceItem(long gatewayId, int eventId, String deviceId, int slot, String serial, VideoRecordingTriggerType triggerType, Date eventDate);

    Id getDeviceId(Id id, String serialNumber);

}
