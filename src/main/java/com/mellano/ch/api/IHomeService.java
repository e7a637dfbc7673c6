/*
 * Declares the contract for working with sites, gateways, devices, scenarios, cameras,
 * notification targets, smart-plug readings, recorded video and log history, almost all addressed
 * through Id values whose parameter names tell whether a site, gateway, device, scenario, user or
 * video id is expected. It holds no state and no code, so implementations supply all behaviour and
 * the order callers must follow. Failures are reported through the checked exceptions imported
 * above and listed per method, which callers must catch or declare. Several deprecated methods
 * working on CustomerDevice sit beside methods that take or return HomeDevice.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.AudioMessageNotFoundException;
import com.mellano.ch.api.exception.BillableActionNotFoundException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.DeviceAlreadyExistException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.DeviceTypeNotSupportedException;
import com.mellano.ch.api.exception.GatewayException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.InvalidScenarioActionException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MissingBillableActionInPricePlanException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.MotionDeviceArmDisarmFailureException;
import com.mellano.ch.api.exception.MultimediaNotFoundException;
import com.mellano.ch.api.exception.NoInternetConnectionException;
import com.mellano.ch.api.exception.NonUniqueException;
import com.mellano.ch.api.exception.ProductNotFoundException;
import com.mellano.ch.api.exception.ScenarioNameExistsException;
import com.mellano.ch.api.exception.ScenarioNotFoundException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.exception.VODNotAllowedException;
import com.mellano.ch.api.gateway.CameraCommand;
import com.mellano.ch.api.gateway.GatewayWPSMode;
import com.mellano.ch.api.gateway.GatewayWPSStatus;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CameraVideoQuality;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DevicePowerSummary;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ImageSession;
import com.mellano.ch.api.model.NfcInfo;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.ProgressStatus;
import com.mellano.ch.api.model.ScenarioBaseDetails;
import com.mellano.ch.api.model.ScenarioDetails;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.SiteGatewayDetails;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.VideoRecordPaginatedList;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.WifiScanDetails;
import com.mellano.ch.api.model.WifiStatusDetails;
import com.mellano.ch.api.model.enums.BypassArmMode;
import com.mellano.ch.api.model.enums.DeviceOnlineStatus;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayPairingMode;
import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.SensorTriggerMode;
import com.mellano.ch.api.model.enums.VendorName;
import com.mellano.ch.api.model.enums.ViewOnDemandMode;
import com.mellano.ch.api.search.LogRecordSearchResult;
import com.mellano.ch.api.search.LogSearchCriteria;
import com.mellano.ch.api.search.RecordedVideoSearchCriteria;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * No method below has a default body, so adding a method here leaves each implementing class
 * uncompilable until it provides that method too.
 */
public interface IHomeService {

	// Gateway-related APIs
	boolean hasGatewayRealConnect(Id gatewayId);

	/**
	 * Device-keyed counterpart of the gateway-keyed check above. Like that check it declares no
	 * checked exception, so callers get a false result or an unchecked exception rather than
	 * GatewayNotFoundException.
	 */
	boolean hasGatewayRealConnectByDevice(Id deviceId);
	
	/**
	 * Keyed by site id, not gateway id. The only declared failure is GatewayNotFoundException.
	 */
	VendorName getGatewayVendor(Id siteId) throws GatewayNotFoundException;
	
	/**
	 * Returns device identifiers as plain strings rather than Id values, the same form used by the
	 * String deviceId parameters of resetEnergyPowers and the emulator methods.
	 */
	List<String> getFailedDevices(Id gatewayId);

	/**
	 * Keyed by site id like getGatewayVendor, and declares the same single exception.
	 */
	BypassArmMode getGatewayBypassArmMode(Id siteId) throws GatewayNotFoundException;
	
	/**
	 * The only argument is the details object, so any site or gateway identity must come from
	 * inside it. Callers must handle both GatewayNotFoundException and UserSiteNotFoundException,
	 * and still check the boolean result.
	 */
	boolean updateGatewayWifiSettings(SiteGatewayDetails siteGatewayDetails) throws GatewayNotFoundException, UserSiteNotFoundException;

	/**
	 * Returns nothing and declares no checked exception, so callers have no result to inspect.
	 */
	void configureSecureRandomWifi(Id gatewayId);
	
	/**
	 * Overload without a panel code. Callers that must supply a security panel code use the
	 * three-argument form below, which returns the same boolean and declares the same exception.
	 */
	boolean setGatewayArmingMode(Id siteId, ArmingPartition partition) throws GatewayNotFoundException;
	
	boolean setGatewayArmingMode(Id siteId, ArmingPartition partition, String panelCode) throws GatewayNotFoundException;

	/**
	 * Deprecated with no replacement named here, so each call site draws a compiler deprecation
	 * warning.
	 */
	@Deprecated
	boolean isGatewayReadyToArm(Id siteId) throws GatewayNotFoundException;

	boolean isGatewaySecurityPanelActive(Id siteId) throws GatewayNotFoundException;

	/**
	 * The locale arrives as a raw String, and this signature places no constraint on its format.
	 */
	void updateGatewayLocale(Id gatewayId, String locale)  throws GatewayNotFoundException;

	/**
	 * Takes a whole list of scenarios for one gateway and declares twelve checked exceptions, more
	 * than any other method here. A caller must be ready for any of them from a single call.
	 */
	void upsertScenarios(Id gatewayId, List<ScenarioDetails> scenariosDetails) throws MissingMandatoryParameterException, ScenarioNameExistsException, GatewayNotFoundException, DeviceNotFoundException, MotionDeviceArmDisarmFailureException, MultimediaNotFoundException, IllegalArgumentValueException, UserNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException, InvalidScenarioActionException, ScenarioNotFoundException;
	
	/**
	 * The long result's unit is not fixed by this signature.
	 */
	long getGatewayUsedStorage(Id gatewayId);

	/**
	 * Unlike most site or gateway lookups here, it declares no checked exception.
	 */
	SiteGatewayDetails getSiteGatewayDetails(Id siteId);

	/**
	 * Maps each scenario id to its execution status for one site. The single-scenario form below
	 * declares ScenarioNotFoundException as well as NoInternetConnectionException.
	 */
	Map<Id, ScenarioExecutionStatus> getAllScenariosExecutionStatus(Id siteId) throws NoInternetConnectionException;
	
	ScenarioExecutionStatus getScenarioExecutionStatus(Id scenarioId, Id siteId) throws ScenarioNotFoundException, NoInternetConnectionException;
	
	/**
	 * Both cancelScenario and the manual trigger below need the site id as well as the scenario
	 * id, and report through a boolean plus ScenarioNotFoundException.
	 */
	boolean cancelScenario(Id scenarioId, Id siteId) throws ScenarioNotFoundException;

	boolean triggerScenarioManualExecution(Id scenarioId, Id siteId) throws ScenarioNotFoundException;

	/**
	 * Differs from the manual trigger above by also declaring GatewayException, so callers need an
	 * extra catch.
	 */
	boolean triggerExternalScenarioEvent(Id scenarioId, Id siteId) throws ScenarioNotFoundException, GatewayException;

	/**
	 * The gateway is an Id but the device is a String, matching the strings getFailedDevices
	 * returns. MissingMandatoryParameterException is declared alongside the lookup failures.
	 */
	void resetEnergyPowers(Id gatewayId, String deviceId) throws GatewayNotFoundException, DeviceNotFoundException, MissingMandatoryParameterException;

	/**
	 * Takes several String device ids in one call and returns a list of DevicePowerSummary
	 * objects.
	 */
	List<DevicePowerSummary> getEnergyInstantPower(Id gatewayId,  List<String> deviceIds) throws GatewayNotFoundException, DeviceNotFoundException, MissingMandatoryParameterException;

	/**
	 * Keyed by gateway id, yet the only declared failure is UserSiteNotFoundException.
	 */
	void updateGatewayTimeZone(Id gatewayId, String timeZone) throws UserSiteNotFoundException;
	
	// Device management APIs
	/**
	 * @deprecated  This method is deprecated.
	 *        		Use {@link #getHomeDevice(Id deviceId)} instead.
	 */
	@Deprecated
	CustomerDevice getDevice(Id deviceId) throws DeviceNotFoundException;

	/**
	 * Declares only DeviceNotFoundException, as the deprecated getDevice does, so callers moving
	 * over keep the same error handling.
	 */
	HomeDevice getHomeDevice(Id deviceId) throws DeviceNotFoundException;
	
	/**
	 * @deprecated  This method is deprecated.
	 *        		Use {@link #getHomeDeviceBySerial(Id gatewayId, String serialNumber)} instead.
	 */
	@Deprecated
	CustomerDevice getDeviceBySerial(Id siteId, String deviceSerial) throws DeviceNotFoundException; 

	/**
	 * Takes the same site id and serial arguments as the deprecated getDeviceBySerial, so
	 * migrating callers change only the method name and result type.
	 */
	HomeDevice getHomeDeviceBySerial(Id siteId, String deviceSerial) throws DeviceNotFoundException;
	
	/**
	 * The accessory is named by a plain String, not an Id.
	 */
	void addPairingAccessorySelected(Id siteId, String accessoryName) throws GatewayNotFoundException;

	/**
	 * Pairs with stopSiren below. Both are keyed by gateway id and declare only
	 * GatewayNotFoundException.
	 */
	void startSiren(Id gatewayId) throws GatewayNotFoundException;
	
	void stopSiren(Id gatewayId) throws GatewayNotFoundException;

	/**
	 * The audio file is named by a String. AudioMessageNotFoundException is declared next to the
	 * gateway lookup failure.
	 */
	void playAudioFile(Id gatewayId, String fileName) throws GatewayNotFoundException, AudioMessageNotFoundException;

	/**
	 * Takes no file name, unlike playAudioFile, and adds UserSiteNotFoundException to that
	 * method's exceptions.
	 */
	void playActiveWarningMessage(Id gatewayId) throws GatewayNotFoundException, AudioMessageNotFoundException, UserSiteNotFoundException;

	/**
	 * Takes the version as a String and declares no checked exception. upgradeCameraFirmware below
	 * follows the same pattern.
	 */
	boolean isUpgradeCameraFirmwareNeeded(Id deviceId, String firmWareVersion);

	void upgradeCameraFirmware(Id deviceId, String version);
	
	/**
	 * Takes a list of partitions for one gateway and declares no checked exception.
	 */
	void updateGatewayPartitions(Id gatewayId, List<ArmingPartition> armingPartition);
	
	/**
	 * @deprecated  This method is deprecated.
	 */
	@Deprecated
	List<CustomerDevice> getUserDevices(Id userId);

	/**
	 * Takes the same user id argument as the deprecated getUserDevices but returns HomeDevice
	 * instead of CustomerDevice.
	 */
	List<HomeDevice> getAllUserDevices(Id userId);

	/**
	 * @deprecated  This method is deprecated.
	 *        		Use {@link #findHomeDeviceByName(Id siteId, String deviceName)} instead.
	 */
	@Deprecated
	CustomerDevice findDeviceByName(Id siteId, String deviceName);

	/**
	 * Declares no checked exception, unlike the getHomeDevice lookups, so a failed search cannot
	 * surface as DeviceNotFoundException.
	 */
	HomeDevice findHomeDeviceByName(Id siteId, String deviceName);

	/**
	 * IllegalArgumentException is unchecked, so listing it places no duty on callers. The others
	 * are checked and must be handled.
	 */
	HomeDevice createPassiveHomeDevice(Id siteId, Id PassiveProductId) throws GatewayNotFoundException, IllegalArgumentException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;
	
	/**
	 * Identifies the device by a caller-chosen String, the same form addEmulatorDevice below
	 * accepts.
	 */
	boolean removeEmulatorDevice(Id gatewayId, String customDeviceId) throws GatewayNotFoundException, DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException ;
	
	/**
	 * Returns the older CustomerDevice type and takes the product type as a String.
	 * ProductNotFoundException is declared for that string.
	 */
	CustomerDevice addEmulatorDevice(Id gatewayId, String customDeviceIdentifier, String productType) throws GatewayNotFoundException, ProductNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException,IllegalArgumentValueException;

	List<HomeDevice> getAllDevicesBelongsToGroup(Id siteId, ProductGroup group);
	
	/**
	 * Takes the same arguments as getAllDevicesBelongsToGroup above and returns the same element
	 * type.
	 */
	List<HomeDevice> getAllDevicesBelongsToGroupAndCustomerVerticals(Id siteId, ProductGroup group);

	/**
	 * Needs only a device id but declares gateway, country-code and area-code lookup failures as
	 * well as DeviceNotFoundException.
	 */
	boolean removeDevice(Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

	/**
	 * The boolean isActive argument is passed through as given; its effect is not fixed by this
	 * signature.
	 */
	boolean isFailedDevice(Id deviceId, boolean isActive);

	boolean replaceFailedDevice(Id deviceId);

	boolean setDeviceStatus(Id deviceId, DeviceStatus status) throws DeviceNotFoundException;

	/**
	 * The int level has no range enforced by this signature.
	 */
	boolean setDeviceLevel(Id deviceId, int level) throws DeviceNotFoundException;

	/**
	 * The two snapshot getters return String and take only a device id, with no checked exception.
	 */
	String getExistingSnapshot(Id deviceId);

	String getImageSnapshot(Id deviceId);

	/**
	 * The sleep time is an int given in minutes, per the parameter name.
	 */
	void saveImageSnapshot(Id deviceId, int deviceSleepTimeInMinutes) throws DeviceNotFoundException;

	/**
	 * Image session calls run get, start, refresh and stop. Refresh takes the session object
	 * itself rather than a device id.
	 */
	ImageSession getImageSession(Id deviceId);

	ImageSession startImageSession(Id deviceId) throws DeviceNotFoundException;

	/**
	 * Returns an ImageSession, and DeviceNotFoundException is declared.
	 */
	ImageSession refreshImageSession(ImageSession session) throws DeviceNotFoundException;

	void stopImageSession(Id deviceId) throws DeviceNotFoundException;

	/**
	 * Requires a LogRecordReason with the device id. The matching stopVideoStreaming below takes
	 * only the device id.
	 */
	VideoSession startVideoStreaming(Id deviceId, LogRecordReason reason);

	void stopVideoStreaming(Id deviceId);

	/**
	 * Declares no checked exception, like the streaming pair above.
	 */
	VideoSession startVideoPlayback(Id deviceId);

	/**
	 * @deprecated  This method is deprecated.
	 *        		Use {@link #updateHomeDevice(HomeDevice device)} instead.
	 */
	@Deprecated
	void updateDevice(CustomerDevice device) throws GatewayNotFoundException, DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

	/**
	 * Named by the deprecated updateWifi as its replacement. It declares the same exceptions and
	 * takes a HomeDevice.
	 */
	void updateWifiSettings(HomeDevice device) throws GatewayNotFoundException, DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

	/**
	 * @deprecated  This method is deprecated.
	 *        		Use {@link #updateWifiSettings(HomeDevice device)} instead.
	 */
	@Deprecated
	void updateWifi(CustomerDevice modifiedDevice) throws GatewayNotFoundException, DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;
	
	/**
	 * Adds NonUniqueException, which the deprecated updateDevice does not declare, so migrating
	 * callers need one more catch.
	 */
	void updateHomeDevice(HomeDevice modifiedDevice) throws GatewayNotFoundException, DeviceNotFoundException, NonUniqueException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;
	
	/**
	 * State changes can fail with MotionDeviceArmDisarmFailureException, as scenario deletes below
	 * can.
	 */
	void updateScenarioState(Id scenarioId, ScenarioStatus state) throws ScenarioNotFoundException, MissingMandatoryParameterException, MotionDeviceArmDisarmFailureException;
	
	/**
	 * Updates only the base details, so the device and multimedia lookup failures of
	 * updateScenario are not declared here.
	 */
	void updateScenarioBaseDetails(ScenarioBaseDetails baseScenario) throws MissingMandatoryParameterException, ScenarioNotFoundException, ScenarioNameExistsException, IllegalArgumentValueException;
 
	void updateScenario(ScenarioDetails scenarioDetails) throws MissingMandatoryParameterException, ScenarioNotFoundException, MultimediaNotFoundException, DeviceNotFoundException, IllegalArgumentValueException, ScenarioNameExistsException, MotionDeviceArmDisarmFailureException, UserNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException, InvalidScenarioActionException;

	void deleteScenario(Id scenarioId) throws MissingMandatoryParameterException, ScenarioNotFoundException, MotionDeviceArmDisarmFailureException;

	/**
	 * The batch form adds UserSiteNotFoundException, which single deleteScenario does not declare.
	 */
	void deleteScenarios(List<Id> scenarioIds) throws MissingMandatoryParameterException, ScenarioNotFoundException, MotionDeviceArmDisarmFailureException, UserSiteNotFoundException;
	
	boolean hasScenarios(Id siteId);

	/**
	 * Both name lists below return plain strings and declare no checked exception. The second also
	 * needs a device id.
	 */
	List<String> getAllScenariosNames(Id siteId);

	List<String> getAllScenariosNamesByDeviceId(Id siteId, Id deviceId);

	ScenarioDetails getScenario(Id scenarioId) throws MissingMandatoryParameterException, ScenarioNotFoundException;

	/**
	 * Takes a DeviceStatus, while setEmulatorDeviceStatus below takes a DeviceOnlineStatus. Both
	 * identify the device by a String.
	 */
	void setEmulatorDeviceState(Id siteId, String deviceId, DeviceStatus newStatus) throws GatewayNotFoundException, DeviceNotFoundException, UserSiteNotFoundException;
	
	void setEmulatorDeviceStatus(Id siteId, String deviceId, DeviceOnlineStatus newStatus) throws GatewayNotFoundException, DeviceNotFoundException;
	
	/**
	 * Returns the new scenario's Id, which getScenario and the execution-status calls take as
	 * input.
	 */
	Id createScenario(ScenarioDetails scenarioDetails) throws GatewayNotFoundException, DeviceNotFoundException, MultimediaNotFoundException, MissingMandatoryParameterException, ScenarioNameExistsException, IllegalArgumentValueException, MotionDeviceArmDisarmFailureException, UserNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException, InvalidScenarioActionException;
	
	ScenarioDetails getScenarioByName(Id siteId, String name) throws MissingMandatoryParameterException, ScenarioNotFoundException;

	/**
	 * Takes a Date as well as the site id. The overload further down takes only the site id.
	 */
	List<ScenarioDetails> getAllScenarios(Id siteId, Date lastModified) throws MissingMandatoryParameterException;

	List<ScenarioDetails> getUserExternalScenarios(Id siteId);

	/**
	 * Sets quality and a bandwidth flag together. DeviceTypeNotSupportedException and
	 * MissingMandatoryParameterException are declared beyond configureCameraVideoQuality's two.
	 */
	boolean updateCameraAdvancedSettings(Id gatewayId, Id deviceId, CameraVideoQuality quality, boolean autoAdjustBwForBestQuality) throws GatewayNotFoundException, DeviceNotFoundException, DeviceTypeNotSupportedException, MissingMandatoryParameterException;
	
	boolean configureCameraVideoQuality(Id gatewayId, Id deviceId, CameraVideoQuality newQuality) throws GatewayNotFoundException, DeviceNotFoundException;

	CameraVideoQuality getCameraVideoQuality(Id gatewayId, Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException;
	
	/**
	 * Returns a list of CameraVideoQuality values and declares DeviceTypeNotSupportedException.
	 */
	List<CameraVideoQuality> getCameraAdvencedSettings(Id gatewayId, Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException, DeviceTypeNotSupportedException;
	
	boolean isCameraWideScreenResolution(Id gatewayId, Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException;

	GatewayPairingMode getPairingMode(Id gatewayId) throws GatewayNotFoundException;

	/**
	 * Takes both a mode and an enabled flag, and returns a boolean.
	 */
	boolean setPairingMode(Id gatewayId, GatewayPairingMode pairingMode, boolean enabled) throws GatewayNotFoundException,MissingMandatoryParameterException;
	
	/**
	 * The Z-Wave and HAN controller calls below are keyed by gateway id and declare only
	 * GatewayNotFoundException.
	 */
	void setZwaveLearnMode(Id gatewayId)throws GatewayNotFoundException;

	void runZwaveNetworkUpdate(Id gatewayId)throws GatewayNotFoundException;

	void setZwaveShiftMode(Id gatewayId)throws GatewayNotFoundException;

	/**
	 * The only one of these controller calls that returns a value, a boolean.
	 */
	boolean isZwaveControllerModeChangeAllowed(Id gatewayId)throws GatewayNotFoundException;

	void resetHanController(Id gatewayId) throws GatewayNotFoundException;

	void restartHanController(Id gatewayId) throws GatewayNotFoundException;
	
	/**
	 * Keyed by site id and declares no checked exception.
	 */
	ProgressStatus getPairingProgressStatus(Id siteId);

	NfcInfo getNfcInfo(Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException, IllegalArgumentValueException;
	
	/**
	 * The serial is passed as an Id, while getHomeDeviceBySerial takes it as a String.
	 */
	HomeDevice getNewHomeDeviceAfterPairing(Id siteId, Id serial) throws GatewayNotFoundException;

	boolean removeNfcInfo(NfcInfo nfcInfo) throws GatewayNotFoundException, DeviceNotFoundException, IllegalArgumentValueException;

	/**
	 * Returns an NfcInfo. DeviceAlreadyExistException is declared here, where removeNfcInfo
	 * declares DeviceNotFoundException.
	 */
	NfcInfo addNfcInfo(NfcInfo nfcInfo) throws GatewayNotFoundException, DeviceAlreadyExistException, IllegalArgumentValueException;

	List<NfcInfo> getNfcInfoList(Id gatewayId) throws GatewayNotFoundException;
	
	/**
	 * Adds GatewayException to the NFC lookup failures.
	 */
	boolean triggerNfcScenarios(NfcInfo nfcInfo) throws GatewayNotFoundException, DeviceNotFoundException, IllegalArgumentValueException, GatewayException;

	/**
	 * Each controller is described by a String-to-String map, with no fixed key set in this
	 * signature.
	 */
	List<Map<String, String>> getControllersInfo(Id gatewayId) throws GatewayNotFoundException;
	
	/**
	 * The duration is a raw int with no unit or range enforced here. VODNotAllowedException and
	 * GatewayException are declared next to the lookup failures.
	 */
	boolean startMotionCameraViewOnDemand(Id gatewayId, Id cameraId, int duration) throws GatewayNotFoundException, DeviceNotFoundException, VODNotAllowedException, GatewayException;
	
	/**
	 * Takes only the camera device id, so the gateway is not passed in.
	 */
	void sendCameraCommand(Id  cameraDeviceId, CameraCommand command) throws GatewayNotFoundException, DeviceNotFoundException;
	
	void synchronizeDevice(Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException ;

	ViewOnDemandMode getViewOnDemandMode(Id gatewayId, Id cameraId)throws GatewayNotFoundException;
	
	/**
	 * Returns device ids as Id values and declares no checked exception.
	 */
	List<Id> getSecurityDevicesHavingAdvancedSettings(Id gatewayId);

	/**
	 * Checks one target against a user and declares pricing and billing failures as exceptions,
	 * separate from the boolean result.
	 */
	boolean isValidNotificationTarget(Id userId, EventNotificationTarget eventNotificationTargetToValid) throws MissingMandatoryParameterException, BillableActionNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException, MissingPricePlanException, UserNotFoundException, MissingBillableActionInPricePlanException;

	boolean isValidPhoneNotificationTarget(Id userId, EventNotificationTarget eventNotificationTargetToValid) throws MissingMandatoryParameterException, BillableActionNotFoundException, CountryCodeNotFoundException, MissingPricePlanException, LocalAreaCodeNotFoundException, IllegalArgumentValueException, UserNotFoundException, MissingBillableActionInPricePlanException;

	/**
	 * Takes targets as an array. getNotificationTargetsByCategory and
	 * getUserSiteNotificationTargets return lists.
	 */
	void setNotificationTargets(Id userId, EventNotificationTarget[] notificationTargetsToCreate) throws MissingMandatoryParameterException, MissingPricePlanException, UserNotFoundException, BillableActionNotFoundException, IllegalArgumentValueException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException;
	
	void synchronizeScenarios(Id gatewayId) throws GatewayNotFoundException, UserSiteNotFoundException;
	
	void synchronizeDevices(Id gatewayId) throws GatewayNotFoundException;
	
	void synchronizeThermostatDevice(Id deviceId);
	
	Map<Id, ViewOnDemandMode> getViewOnDemandModeDevices(Id gatewayId)throws GatewayNotFoundException;

	/**
	 * Returns nothing, so failures surface only as the declared exceptions.
	 */
	void validNotificationTargets(Id userId, EventNotificationTarget[] notificationTargetsToValid) throws MissingPricePlanException, BillableActionNotFoundException, IllegalArgumentValueException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, UserNotFoundException, MissingBillableActionInPricePlanException;

	void updateNotificationTargets(Id userId, EventNotificationTarget[] notificationTargetToUpdate) throws MissingPricePlanException, BillableActionNotFoundException, IllegalArgumentValueException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, UserNotFoundException, MissingMandatoryParameterException, MissingBillableActionInPricePlanException, UserSiteNotFoundException;

	List<EventNotificationTarget> getNotificationTargetsByCategory(Id userId, NotificationCategory category);

	EventNotificationTarget[] getNotificationTargets(Id userId);
	
	void setTechnicalNotificationTargets(Id userId, EventNotificationTarget[] notificationTargetsToUpdate) throws MissingPricePlanException, UserNotFoundException, BillableActionNotFoundException, IllegalArgumentValueException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException;
	
	void addNotificationTargets(Id userId, EventNotificationTarget[] notificationTargetsToAdd) throws MissingPricePlanException, BillableActionNotFoundException, IllegalArgumentValueException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, UserNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException;
	
	/**
	 * Declares no checked exception, unlike add, set and update for notification targets.
	 */
	void deleteNotificationTargets(Id userId, EventNotificationTarget[] notificationTargetsToDelete);

	EventNotificationTarget[] getTechnicalNotificationTargets(Id userId);

	List<EventNotificationTarget> getUserSiteNotificationTargets(Id userId);

	/**
	 * Needs both a user id and a site id. It is the only notification-target setter here that
	 * declares GatewayNotFoundException.
	 */
	void setUserSiteNotificationTargets(Id userId, Id siteId, EventNotificationTarget[] notificationTargets) throws MissingPricePlanException, BillableActionNotFoundException, IllegalArgumentValueException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, UserNotFoundException, MissingMandatoryParameterException, MissingBillableActionInPricePlanException, GatewayNotFoundException, UserSiteNotFoundException;

	/**
	 * Groups contact strings by target type. The boolean forceUpdate is passed through as given.
	 */
	Map<EventNotificationTargetType, Set<String>> getAllFreeContacts(Id keystoneUserGuid, boolean forceUpdate);
	
	/**
	 * Characteristic name and value are both matched as plain Strings.
	 */
	List<HomeDevice> getAllDevicesByProductCharacteristicValue(Id siteId, String characterisicName, String characterisicValue);

	List<SecurityPanelUserCode> getSecurityPanelUserCodes(Id gatewayId) throws GatewayNotFoundException;

	/**
	 * Takes and returns a list of codes, and no gateway id is passed.
	 */
	List<SecurityPanelUserCode> setSecurityPanelUserCodes(List<SecurityPanelUserCode> userCode) throws GatewayNotFoundException;
	
	boolean setSecurityDeviceBypass(Id gatewayId, Id securityDeviceId, boolean isBypass) throws GatewayNotFoundException, DeviceNotFoundException;

	/**
	 * Declares no checked exception, unlike setSecurityDeviceBypass above.
	 */
	boolean setSecuritySirensState(Id gatewayId, boolean enabled);

	/**
	 * The armed and customized variants share the SensorTriggerMode type and declared exceptions.
	 * The warning-message pair below is keyed by site id instead.
	 */
	void setSensorTriggerModeWhenSystemArmed(Id deviceId, SensorTriggerMode mode) throws DeviceNotFoundException, UserSiteNotFoundException;
	
	void setSensorTriggerModeWhenSystemCustomized(Id deviceId, SensorTriggerMode mode) throws DeviceNotFoundException, UserSiteNotFoundException;
	
	void setWarningMessageTriggerModeWhenSystemArmed(Id siteId, SensorTriggerMode mode)throws GatewayNotFoundException, AudioMessageNotFoundException, UserSiteNotFoundException;
	
	void setWarningMessageTriggerModeWhenSystemCustomized(Id siteId, SensorTriggerMode mode)throws GatewayNotFoundException, AudioMessageNotFoundException, UserSiteNotFoundException;

	/**
	 * Returns a boolean and declares no checked exception.
	 */
	boolean getPrivacyStatus(Id siteId);
	
	List<String> getRecordedVideosCamerasNames(Id siteId);

	List<WifiScanDetails> scanWifi(Id siteId) throws GatewayNotFoundException;

	/**
	 * Takes a camera id and an SSID string, yet declares only GatewayNotFoundException.
	 */
	List<WifiScanDetails> scanCameraWifi(Id cameraId, String networkSSID) throws GatewayNotFoundException;

	List<WifiStatusDetails> getCamerasWifiStatus(Id siteId) throws GatewayNotFoundException;

	/**
	 * SKUs are given as strings, and the result is a Collection rather than a List.
	 */
	Collection<ProductMetadata> getProductMetadataSet(Id gatewayId, List<String> hardwareSkus) throws GatewayNotFoundException, MissingMandatoryParameterException;

	/**
	 * Deprecated variant taking CustomerDevice. updateHomeSettings below takes HomeDevice with the
	 * same exceptions.
	 */
	@Deprecated
	void updateSettings(SiteGatewayDetails siteGatewayDetails, List<CustomerDevice> modifiedDeviceList) throws GatewayNotFoundException, DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException, UserSiteNotFoundException;
	
	void updateHomeSettings(SiteGatewayDetails siteGatewayDetails, List<HomeDevice> modifiedDeviceList) throws GatewayNotFoundException, DeviceNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException, UserSiteNotFoundException;

	/**
	 * Overload without the Date parameter.
	 */
	List<ScenarioDetails> getAllScenarios(Id siteId) throws MissingMandatoryParameterException;

	/**
	 * The smart-plug getters below return float, String and long values and declare only
	 * IllegalArgumentValueException.
	 */
	float getSmartPlugInstantPower(Id deviceId) throws IllegalArgumentValueException;
	
	float getSmartPlugTotalEnergy(Id deviceId) throws IllegalArgumentValueException;
	
	String getSmartPlugTimeStamp(Id deviceId) throws IllegalArgumentValueException;
	
	long getSmartPlugUptime(Id deviceId) throws IllegalArgumentValueException;
	
	/**
	 * Takes the current data as a String, with no format enforced by this signature.
	 */
	void updateSmartPlugCachedData(Id deviceId, String currentData) throws IllegalArgumentValueException;
	
	void renameRecordedVideo(Id videoId, String newName);
	
	void deleteRecordedVideo(Id videoId);
	
	/**
	 * Batch form of deleteRecordedVideo, with no checked exception.
	 */
	void deleteRecordedVideos(List<Id> videoIds);
	
	/**
	 * Needs a Context as well as the gateway id and criteria. The boolean decides whether
	 * non-history items are included.
	 */
	LogRecordSearchResult getFilteredLogHistory(Context context, Id gatewayId, LogSearchCriteria criteria, boolean includeNonHistoryItems);
	
	VideoRecordPaginatedList getVideoRecords(Id gatewayId, RecordedVideoSearchCriteria criteria);
	
	VideoRecord getVideoRecord(Id videoId);

	/**
	 * Returns a String. stopVideoRecording below returns nothing.
	 */
	String startVideoRecording(Id deviceId);
	
	void stopVideoRecording(Id deviceId);
	
	/**
	 * Sets the mode by GatewayWPSMode. getWPSStatus below reports through the separate
	 * GatewayWPSStatus type.
	 */
	void setWPSMode(Id gatewayId, GatewayWPSMode WPSMode) throws GatewayNotFoundException;
	
	GatewayWPSStatus getWPSStatus(Id gatewayId) throws GatewayNotFoundException;
	
}
