package com.mellano.ch.api.gateway;

import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CameraVideoQuality;
import com.mellano.ch.api.model.DevicePowerSummary;
import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.SecurityPanelConfiguration;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.UserCodeName;
import com.mellano.ch.api.model.WifiScanDetails;
import com.mellano.ch.api.model.WifiSettings;
import com.mellano.ch.api.model.WifiStatusDetails;
import com.mellano.ch.api.model.enums.CameraVideoQualityOption;
import com.mellano.ch.api.model.enums.DeviceOnlineStatus;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.DoorLockMode;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.GatewayConnectionType;
import com.mellano.ch.api.model.enums.GatewayMuteMode;
import com.mellano.ch.api.model.enums.GatewayPairingMode;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.SensorTriggerMode;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The gateway commands
 */
public interface IGatewayCommands {
	
	/**
	 * Gets the vendor
	 * 
	 * @return The vendor
	 */
	public String getVendor();
	
	//statuses 
	/**
	 * Gets the gateway's battery level
	 * 
	 * @param gatewayId
	 * @return the battery level
	 */
	public float getBatteryLevel(Id gatewayId);
	
	/**
	 * gets the current GSM level
	 * 
	 * @param gatewayId
	 * @return the current GSM level
	 */
	public float getGSMLevel(Id gatewayId);
	
	/**
	 * gets the current Wifi level
	 * 
	 * @param gatewayId
	 * @return the current Wifi level
	 */
	public float getWifiLevel(Id gatewayId);

	/**
	 * gets the current connection type
	 * 
	 * @param gatewayId
	 * @return the current connection type
	 */
	public GatewayConnectionType getConnectionType(Id gatewayId);
	
	/**
	 * gets the current status of the gateway
	 * 
	 * 
	 * @param gatewayId
	 * @return The current gateway status
	 */
	public String getGatewayStatus(Id gatewayId);
	
	/**
	 * Gets the current statistics of the gateway
	 * 
	 * 
	 * @param gatewayId
	 * @return The gateway statistics
	 */
	public String getGatewayStatistics(Id gatewayId);
	
	/**
	 * gets the current privacy status of the gateway
	 * 
	 * 
	 * @param gatewayId
	 * @return The current gateway privacy status
	 */
	public boolean getPrivacyStatus(Id gatewayId);
	
	/**
	 * Handles all the bulk events
	 * 
	 * 
	 * @param gatewayId
	 * @return True if successful, false otherwise
	 */
	public boolean handleBulkEvents(Id gatewayId);
	
	/**
	 * Keyed by scenario Id; use getScenarioExecutionStatus for a single scenario.
	 */
	public Map<Id, ScenarioExecutionStatus> getAllScenariosExecutionStatus(Id gatewayId);
	
	public ScenarioExecutionStatus getScenarioExecutionStatus(Id gatewayId,Id scenarioId);
	
	//endof statuses
	
	//sync
	/**
	 * Synchronizes scenarios list between api and gateway
	 * 
	 * 
	 * @param gatewayId
	 * @return True if successful, false otherwise
	 */
	public boolean synchronizeScenarios(Id gatewayId) throws UserSiteNotFoundException;
	
	/**
	 * Synchronizes devices list between api and gateway
	 * 
	 * @param gatewayId
	 * @param useDefault - if true, non-secured devices default ids are assigned by the gateway
	 * @return True if successful, false otherwise
	 */
	public boolean synchronizeDevices(Id gatewayId, boolean useDefault);
	
	/**
	 * Unlike synchronizeScenarios, this declares no UserSiteNotFoundException.
	 */
	public boolean synchronizeCustomerVerticals(Id gatewayId);

	/**
	 * Synchronizes configurations between api and gateway.
	 * 
	 * 
	 * @param configurations
	 */
	public void synchronizeConfigurations(String configurations);
	
	
	/**
	 * The device is chosen by its gateway native id, not by an api Id, and the data comes back as
	 * string pairs.
	 */
	public Map<String, String> getThermostatData(Id gatewayId, String gatewayNativeDeviceId);
	
	/**
	 * Synchronizes device states between api and gateway
	 * 
	 * @param gatewayId
	 * @param deviceName
	 * @param useDefault - if true, non-secured devices default ids are assigned by the gateway
	 * @return True if successful, false otherwise
	 */
	public boolean synchronizeDevice(Id gatewayId, String deviceName, boolean useDefault);
	
	
	/**
	 * will adjust the delay in disarm0home and disarm0away device mode
	 * 
	 * @param gatewayId
	 * @param device
	 * @param delaySeconds
	 */
	public boolean setDeviceDelay(Id gatewayId, HomeDevice device, int delaySeconds);
	
	/**
	 * will adjust the gateway's device's user defined name and/or type
	 * @param gatewayId
	 * @param deviceName
	 * @param deviceType
	 * @param displayName
	 */
	public boolean setDeviceTypeName(Id gatewayId, String deviceName, String deviceType, String displayName);
	
	/**
	 * Simulate external scenario event via the gateway
	 * @param gatewayId
	 * @param scenarioId
	 */
	public boolean triggerExternalScenarioEvent(Id gatewayId, Id scenarioId) throws GatewayException;
	
	/**
	 * Trigger a manual scenario execution
	 * 
	 * @param gatewayId
	 * @param scenarioId
	 * @return
	 */
	public boolean triggerScenarioManualExecution(Id gatewayId, Id scenarioId);
	
	
	/**
	 * Set the device current trigger mode (home, away, disarm)
	 * 
	 * 
	 * @param gatewayId
	 * @param device
	 * @param newArmMode
	 * @param newTriggerMode
	 * @return
	 */
	public boolean setDeviceTriggerMode(Id gatewayId, HomeDevice device, GatewayArmingMode newArmMode, SensorTriggerMode newTriggerMode);
	
	//endof sync
	
	//configurations
	public boolean getLogs(Id gatewayId, boolean rmaMode);
	// END define gateway configurations

	

	
	//operations
	public boolean resetGateway(Id gatewayId);
	/**
	 * Returns a String, unlike the boolean from resetGateway, so the result is not a success flag.
	 */
	public String rebootGateway(Id gatewayId);
	public String getHomeDeviceIntrospection(Id gatewayId, String gatewayNativeDeviceId);
	/**
	 * The four smart plug reads take only the gateway Id, unlike resetEnergyPowers and
	 * updateSmartPlugCachedData, which also take a native device id.
	 */
	public String getSmartPlugTimeStamp(Id gatewayId);
	public float getSmartPlugTotalEnergy(Id gatewayId);
	public float getSmartPlugInstantPower(Id gatewayId);
	/**
	 * Uptime is a long, while energy and power are floats.
	 */
	public long getSmartPlugUptime(Id gatewayId);
	public boolean resetEnergyPowers(Id gatewayId, String gatewayNativeDeviceId);
	public boolean updateSmartPlugCachedData(Id gatewayId, String gatewayNativeDeviceId);
	
	
	//camera operations
	/**
	 * Get a broadcast SDP
	 *  
	 * 
	 * @param gatewayId
	 * @param gatewayNativeDeviceId
	 * @return
	 */
	public String getCameraSDP(Id gatewayId, String gatewayNativeDeviceId);

	
	/**
	 * Change a camera firmware
	 * 
	 * 
	 * @param gatewayId
	 * @param gatewayNativeDeviceId
	 * @return
	 */
	boolean upgradeCameraFirmware(Id gatewayId, String gatewayNativeDeviceId);
	
	/**
	 * Check if camera firmware change is needed
	 * 
	 * @param gatewayId
	 * @param gatewayNativeDeviceId
	 * @return
	 */
	boolean isUpgradeCameraFirmwareNeeded(Id gatewayId, String gatewayNativeDeviceId);
	
	/**
	 * Reboot a camera
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @return
	 */
	public boolean rebootCamera(Id gatewayId, String cameraId);
	
	/**
	 * Scan WiFi for access points
	 * 
	 * @param gatewayId
	 * @return
	 */
	public List<WifiScanDetails> scanWifi(Id gatewayId);
	
	/**
	 * Scan WiFi for an access point using a camera
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @return
	 */
	public List<WifiScanDetails> scanCameraWifi(Id gatewayId, String cameraId);
	
	/**
	 * Configure a new WiFi SSID on a camera
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @param password
	 * @param ssid
	 * @param wifiSettings
	 * @return
	 */
	boolean configureCameraWifi(Id gatewayId, String cameraId, String password, String ssid, WifiSettings wifiSettings);
	
	/**
	 * Configure all cameras with the same WiFi settings
	 * 
	 * @param gatewayId
	 * @param wifiSettings
	 * @return
	 */
	boolean configureWifiApplyAllCameras(Id gatewayId, WifiSettings wifiSettings);
	
	/**
	 * Get camera video quality
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @return
	 */
	public CameraVideoQualityOption getCameraVideoQualityOption(Id gatewayId, String cameraId);
	
	
	/**
	 * Start video recording at a particular quality and duration
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @param name
	 * @param quality
	 * @param duration
	 * @return
	 */
	public boolean startVideo(Id gatewayId, String cameraId, String name, int quality, int duration);
	
	/**
	 * Stop video recording
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @return
	 */
	public boolean stopVideo(Id gatewayId, String cameraId);
	
	/**
	 * Start image recording 
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @return
	 */
	public boolean startImage(Id gatewayId, String cameraId);
	
	
	/**
	 * Stop image recording
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @return
	 */
	public boolean stopImage(Id gatewayId, String cameraId);
	
	
	/**
	 * Set a new video quality to a video camera
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @param newQuality
	 * @return
	 */
	public boolean configureCameraVideoQuality(Id gatewayId, String cameraId, CameraVideoQuality newQuality);

	
	/**
	 * Request a snapshot from a specific camera
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @return
	 */
	public boolean getImageSnapshot(Id gatewayId, String cameraId);
	
	/**
	 * Request a snapshot from a specific camera with defined image name
	 * 
	 * @param gatewayId
	 * @param gatewayNativeDeviceId
	 * @param imageFileName
	 * @return
	 */
	public boolean getImageSnapshot(Id gatewayId, String gatewayNativeDeviceId, String imageFileName);
	
	/**
	 * Start an RTMP stream
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @param rtmpUrl
	 * @param subscribersToken
	 * @return
	 */
	public boolean startRtmpStreaming(Id gatewayId, String cameraId, String rtmpUrl, String subscribersToken);
	
	/**
	 * Stop an RTMP stream
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @return
	 */
	public boolean stopRtmpStreaming(Id gatewayId, String cameraId);
	
	/**
	 * Get active streams
	 * 
	 * @param gatewayId
	 * @return
	 */
	public List<String> getRtmpActiveStreams(Id gatewayId);
	
	/**
	 * Start viewing the camera content with a given duration
	 * 
	 * @param gatewayId
	 * @param cameraId
	 * @param duration
	 * @return
	 */
	public boolean startMotionCameraViewOnDemand(Id gatewayId, String cameraId, int duration);
	
	//END OF CAMERAS OPERATIONS


	
	
	public boolean setArmingMode(Id id, ArmingPartition partition);
	
	/**
	 * This overload also passes a code; the two-argument form passes none.
	 */
	public boolean setArmingMode(Id id, ArmingPartition partition, String code);
	
	public boolean associateDevice(Id id, String deviceName);
	
	public boolean dissociateDevice(Id id, String deviceName);
	
	public boolean replaceFailedDevice(Id id, String deviceName);
	
	public List<String> getFailedDevices(Id id);
	
	public boolean isFailedDevice(Id id, String deviceName, boolean forceSearch);
	
	/**
	 * The parameter named offline accepts any DeviceStatus value.
	 */
	public boolean setDeviceStatus(Id id, String nativedeviceId, DeviceStatus offline);
	
	public boolean setDeviceUsername(Id id, String nativedeviceId, String username);
	
	/**
	 * Interface methods are public even without the keyword, as with the camera firmware calls.
	 */
	boolean setDeviceSecurity(Id id, HomeDevice device, boolean gatewayDeviceSecureType);
	
	public boolean setRecordVideoOnAlert(Id id, HomeDevice device, boolean recordVideoOnAlert);
	
	public boolean setDeviceLevel(Id id, String nativedeviceId, int sourceLevel);
	
	public boolean setPairingMode(Id id, GatewayPairingMode gatewayPairingMode, boolean startOrStop);
	
	/**
	 * Returns a String rather than a success flag; the capabilities list and the four booleans
	 * describe the emulated device.
	 */
	public String addEmulatorDevice(Id id, String deviceName, String displayName, List<String> capabilities, boolean onlineStatus, boolean batteryStatus, boolean secureStatus, boolean securePairingStatus);
	
	/**
	 * Takes a DeviceStatus, while setEmulatorDeviceStatus below takes a DeviceOnlineStatus.
	 */
	public boolean setEmulatorDeviceState(Id gatewayId, String deviceName, DeviceStatus deviceStatus, boolean reportEvent);
	
	public boolean setEmulatorDeviceStatus(Id gatewayId, String deviceName, DeviceOnlineStatus deviceOnlineStatus);
	
	/**
	 * Reset and restart are separate calls for both the HAN controller and the OSGi framework.
	 */
	public boolean resetHanController(Id id);
	
	public boolean restartHanController(Id id);

	public boolean resetOsgiFramework(Id id);
	
	public boolean restartOsgiFramework(Id id);
	
	public boolean getGatewayState(Id id);
	
	public boolean registerGateway(Id id);

	public List<Map<String,String>> getControllersInfo(Id id);
	
	public boolean runZwaveNetworkUpdate(Id id);

	public boolean setZwaveLearnMode(Id id);
	
	public boolean setZwaveShiftMode(Id id);
	
	public boolean isZwaveControllerModeChangeAllowed(Id id);
	
	public boolean playMediaFile(Id gatewayId, String fileName);
	
	/**
	 * The media file is set for one SensorTriggerMode at a time.
	 */
	public boolean setMediaFile(Id gatewayId, String fileName, SensorTriggerMode triggerMode);
	
	/**
	 * The scenario calls below identify scenarios by Id, not by name.
	 */
	public boolean addScenario(Id gatewayId, Id scenarioId);

	public boolean updateScenario(Id gatewayId, Id scenarioId);
	
	public boolean setSecurityDeviceBypass(Id gatewayId, String nativedeviceId, boolean bypass);
	
	public boolean deleteScenario(Id gatewayId, Id scenarioId);
	
	public boolean updateScenarioState(Id gatewayId, Id scenarioId, ScenarioStatus scenarioStatus);	

	public boolean cancelScenario(Id gatewayId, Id scenarioId);
	
	public boolean isLogEnabled(Id gatewayId);
	 
	public boolean setLogMode(Id gatewayId, GatewayLogMode mode);
	
	public boolean isDebugEnabled(Id gatewayId);
	
	public boolean setDebugMode(Id gatewayId, GatewayDebugMode mode);
	
	public boolean setLanguage(Id gatewayId, Locale locale);
	
	/**
	 * In this group only setTimeZone declares UserSiteNotFoundException.
	 */
	public boolean setTimeZone(Id gatewayId, String timeZone) throws UserSiteNotFoundException;
	
	public boolean setMuteMode(Id gatewayId, GatewayMuteMode muteMode);
	
	public boolean updateGatewayFrimware(Id gatewayId);
	
	public boolean isSSHEnabled(Id gatewayId);
	
	public boolean setSSHMode(Id gatewayId, GatewaySSHMode mode);

	public boolean isRemoteSSHEnabled(Id gatewayId);

	/**
	 * Reuses GatewaySSHMode and adds port and credentials, which setSSHMode does not take.
	 */
	public boolean setRemoteSSHMode(Id gatewayId, GatewaySSHMode mode, int socketPort, String userId, String password);
	
	public boolean isDualWifiEnabled(Id gatewayId);
	
	/**
	 * The status uses GatewayWPSStatus, but setWPSMode takes GatewayWPSMode; the two enums differ.
	 */
	public GatewayWPSStatus getWPSStatus(Id gatewayId);
	
	public boolean setWPSMode(Id gatewayId, GatewayWPSMode mode);
	
	/**
	 * Returns a String, not a success flag.
	 */
	public String switchGatewayEnvironment(Id gatewayId, String envName);
	
	public boolean configureSecureRandomWifi(Id id);

	public boolean configureSecondaryWifi(Id id, WifiSettings wifiSettings);
	
	public boolean configureWifi(Id id, WifiSettings wifiSettings);
	
	public List<WifiStatusDetails> getCamerasWifiStatus(Id id);
	
	public boolean deleteGateway(Id gatewayId);

	
	
	//END gateway management operations
	
	//Security Panel
	public List<SecurityPanelUserCode> setSecurityPanelUserCodes(List<SecurityPanelUserCode> userCodes) throws GatewayNotFoundException;
	/**
	 * Unlike setSecurityPanelUserCodes above, this takes a gateway Id; both throw
	 * GatewayNotFoundException.
	 */
	public List<SecurityPanelUserCode> getSecurityPanelUserCodes(Id gatewayId) throws GatewayNotFoundException;
	public boolean setUsernameSecurityUserCodeId(Id gatewayId, String username, int userCodeId);
	/**
	 * Bulk form of setUsernameSecurityUserCodeId: each entry pairs a username with a panel user
	 * code id.
	 */
	public boolean setUsernamesSecurityUserCodeIds(Id gatewayId, Map<String,Integer> nameToPanelUserId);
	public Map<String,String> getSecurityPanelUserPartitions(Id gatewayId, String nativeDeviceId) throws GatewayNotFoundException;
	public Map<String,String> getSecurityPanelLocations(Id gatewayId, String nativeDeviceId) throws GatewayNotFoundException;
	public boolean enrollSecurityDevice(Id gatewayId, String nativeDeviceId, int userCodeId) throws GatewayNotFoundException;
	public String getSecurityConfigurationVersion(Id gatewayId) throws GatewayNotFoundException;
	/**
	 * The setter returns a configuration list; the getter below returns only a boolean while
	 * taking a list as an argument.
	 */
	public List<SecurityPanelConfiguration> setSecurityConfigurations(Id gatewayId, String nativeDeviceId, List<SecurityPanelConfiguration> configuration)throws GatewayNotFoundException, DeviceNotFoundException;
	public boolean getSecurityConfigurations(Id gatewayId, String nativeDeviceId, List<SecurityPanelConfiguration> configuration)throws GatewayNotFoundException, DeviceNotFoundException;
	public boolean setSecuritySirensState(Id gatewayId, boolean sirenTestState);
	
	//End of security
	
	//Thermostat
	public boolean setThermostatTargetTemperature(Id gatewayId, String nativeDeviceId, float value, ThermostatSetPointType setPointType);
	/**
	 * Thermostat and fan modes are plain strings; no enum limits them here.
	 */
	public boolean setThermostatMode(Id gatewayId, String nativeDeviceId, String mode);
	public boolean setThermostatFanMode(Id gatewayId, String nativeDeviceId, String mode);
	//End Thermostat
	
	//Camera
	public boolean addCameraDeviceForIp(Id gatewayId, String ip, String userName, String password, String nativeDeviceId);
	/**
	 * Takes the CameraCommand constant; its getCommand gives the short code string.
	 */
	public boolean cameraCommand(Id gatewayId, String nativeDeviceId, CameraCommand command);
	
	
	//END Camera
	
	//Door Lock
	public String setDoorLockMode(Id gatewayId, String nativeDeviceId, DoorLockMode mode);
	/**
	 * Like the other door lock calls, this returns a String; seconds goes together with the
	 * enabled flag.
	 */
	public String setDoorLockAutoRelock(Id gatewayId, String nativeDeviceId, boolean enabled, int seconds);
	public String setDoorLockUserCodes(Id gatewayId, String nativeDeviceId, List<UserCodeName> userCodes);
	//End Door Lock
	
	//Video Analytics
	public boolean uploadCameraImageSequence(Id gatewayId, String nativeDeviceId, int days, int hrs, int min, String folder);
	/**
	 * The recording calls here take a recordingId String, and startRtmpLocalRecording returns a
	 * String.
	 */
	public boolean uploadCameraVideoLocalRecording(Id gatewayId, String nativeDeviceId, String recordingId);
	/**
	 * Takes no recordingId, unlike stopRtmpLocalRecording.
	 */
	public boolean cancelRtmpLocalRecording(Id gatewayId, String nativeDeviceId);
	public boolean stopRtmpLocalRecording(Id gatewayId, String nativeDeviceId, String recordingId);
	public String startRtmpLocalRecording(Id gatewayId, String nativeDeviceId, VideoRecordingTriggerType trigger, int length);
	public boolean getRecordingPoster(Id gatewayId, String nativeDeviceId, String recordingId);
	//End VA
	
	public boolean resetGatewaySecurityToken(Id gatewayId);
	
	/**
	 * Takes a list of native device ids in one call and returns a list of DevicePowerSummary.
	 */
	public List<DevicePowerSummary> getEnergyInstantPower(Id gatewayId, List<String> gatewayNativeDeviceIds);
	
	//LED Pattern Control
	public boolean setLedState(Id gatewayId, LedState state);

}
