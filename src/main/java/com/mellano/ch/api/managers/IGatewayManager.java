package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.BillableActionBillingException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.GatewayUploadException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.gatewayService.Gateway;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.GatewatSSHResult;
import com.mellano.ch.api.model.GatewayDetails;
import com.mellano.ch.api.model.GatewaySettingsUpdateSummary;
import com.mellano.ch.api.model.GatewaysUploadResult;
import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.LogRecord;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.ScenarioDetails;
import com.mellano.ch.api.model.SiteGatewayDetails;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.VideoRecordPaginatedList;
import com.mellano.ch.api.model.VideoRecordingSessionData;
import com.mellano.ch.api.model.WifiSettings;
import com.mellano.ch.api.model.enums.AlertMode;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayConnectionType;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.VideoRecordingStatus;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.search.GatewaySearchCriteria;
import com.mellano.ch.api.search.GatewaySearchResult;
import com.mellano.ch.api.search.LogRecordSearchResult;
import com.mellano.ch.api.search.LogSearchCriteria;
import com.mellano.ch.api.search.RecordedVideoSearchCriteria;
import com.mellano.ch.api.search.SiteGatewaySearchCriteria;
import com.mellano.ch.api.search.SiteGatewaySearchResult;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Top level API for gateways.
 * 
 */
public interface IGatewayManager {

	/**
	 * The first parameter is an order hardware id, not a gateway id; filtering and paging come
	 * from the search criteria.
	 */
	public VideoRecordPaginatedList getVideoRecords(Id orderHardwareId, RecordedVideoSearchCriteria recordedVideoSearchCriteria);
	
	/**
	 * Returns a primitive long, so every call yields a number and there is no null for an unknown
	 * gateway.
	 */
	public long getGatewayUsedStorage(Id gatewayId);

	public List<String> getRecordedVideosCamerasNames(Id orderId);

	public VideoRecord getVideoRecord(Id videoRecordId);

	/**
	 * Returns the deleted record, while the push-sending variant below returns nothing.
	 */
	public VideoRecord deleteRecordedVideo(Id recordedVideoId);
	
	public void deleteRecordedVideoAndSendPush(Id recordedVideoId );

	public void renameRecordedVideo(Id recordedVideoId, String newVideoRecordName);

	public String getRecordingPosterUrl(CustomerDevice customerDevice, String recordingFileName);

	public String getVideoUrl(Id deviceId, Id videoId, String videoFileName);

	public String getImageUrl(CustomerDevice customerDevice);
	
	public String getImageSnapshotUrl(CustomerDevice customerDevice);
	
	/**
	 * The sendMail flag is passed alongside the order id; the URL is returned either way.
	 */
	public String getLogsUrl(Id orderId, boolean sendMail);

	/**
	 * Gateway and device lookup failures are declared as checked exceptions, apart from the
	 * boolean result.
	 */
	public boolean rebootDevice(Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException;
	
	public void setUsernameSecurityUserCodeId(Id orderId, String gatewayUsername, int codeId);

	/**
	 * Removing by device id returns a boolean; removing by order id below returns nothing and does
	 * not declare GatewayNotFoundException.
	 */
	public boolean removeDevice(Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException,
			CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;

	public void removeDeviceByGateway(Id orderId) throws DeviceNotFoundException, CountryCodeNotFoundException,
			LocalAreaCodeNotFoundException, IllegalArgumentValueException;

	public void fillGatewayRuntimeDetails(SiteGatewayDetails siteGatewayDetails);
	
	public void updateIpAddress(Id gatewayId, String ipAddress);

	/**
	 * includeHidden lets callers choose whether hidden scenarios are part of the list.
	 */
	public List<ScenarioDetails> getAllGatewayScenarios(Id orderId, boolean includeHidden);

	public SiteGatewaySearchResult searchCustomerGateways(SiteGatewaySearchCriteria criteria) throws UserSiteNotFoundException;

	public SiteGatewayDetails getGateway(Id gatewayId);

	public List<CustomerDevice> getPairedDevices(Id gatewayId);
	
	/**
	 * Returns all devices of the gateway identified by 
	 * gateway id, including hidden devices as well (e.g. ir_transmitter).
	 *  
	 * @param gatewayId Gateway ID
	 * @return Home devices list
	 */
	public List<HomeDevice> getHomeDevices(Id gatewayId);
	
	/**
	 * Updates gateway devices partitions. 
	 * This method will be called after updating devices, and is the source of truth regarding gateway device partitions
	 * Since some devices communicate only with their partition, its required to get the right partitions to which they communicate
	 * @param gatewayId gateway id 
	 * @param partitions new partitions
	 * @return the old partitions list
	 */
	public List<ArmingPartition> updateGatewayPartitions(Id gatewayId, List<ArmingPartition> partitions);

	public String getGatewaySerial(Id gatewayId) throws GatewayNotFoundException;

	public String getGatewayVendor(Id gatewayId) throws GatewayNotFoundException;
	
	public CustomerDevice getDevice(Id deviceId);

	public Id getDeviceGatewayId(Id deviceId);
	
	public Id getGatewayIdOfVideoRecord(Id videoRecordId);

	public Id getCustomerIdByGatewayId(Id gatewayId);
	
	/**
	 * Two serial lookups exist; the IgnoreCase variant is the one to use when the caller's serial
	 * case may differ from the stored one.
	 */
	public Id getGatewayIdBySerial(String serial);
	
	public Id getGatewayIdBySerialIgnoreCase(String serial);
	
	public GatewayDetails getGatewayFromInventoryBySerial(String serial);
	
	public void setDeviceUsername(Id deviceId, String deviceUsername, String devicePassword);

	/**
	 * fromTimeStamp is a boxed Long, so null is accepted by the type.
	 */
	public LogRecord getLastLogRecord(Id gatewayId, Long fromTimeStamp) throws GatewayNotFoundException;

	/**
	 * Three connection-type accessors exist: two readers whose names mark the cache, plus a cache
	 * setter and a plain setter below, so callers must pick which state they read or write.
	 */
	public GatewayConnectionType getGatewayConnectionTypeCacheRealConnect(Id gatewayId) throws GatewayNotFoundException;
	
	public GatewayConnectionType getGatewayConnectionTypeCache(Id gatewayId) throws GatewayNotFoundException;

	public void setGatewayConnectionTypeCache(Id gatewayId, GatewayConnectionType connectionType) throws GatewayNotFoundException;

	public void setGatewayConnectionType(Id gatewayId, GatewayConnectionType connectionType)  throws GatewayNotFoundException;
	
	public void updateGatewayFirmwareInfo(Id gatewayId, String availableFirmwareVersion, Date availableFirmwareDate) throws GatewayNotFoundException;
	
	public ProductMetadata getDeviceProductMetadata(Id deviceId, String productName);

	public void updateGatewayWifiStatus(Id gatewayId, String wifiSSIDs, boolean setGatewayOutdated) throws GatewayNotFoundException;

	/**
	 * Takes a raw long id and a version string, unlike the Id-typed parameters used elsewhere
	 * here.
	 */
	public boolean isActiveSubscription(long id, String version);

	public LogRecordSearchResult getFilteredLogHistory(Id gatewayId, LogSearchCriteria searchCriteria, boolean onlyDeviceRelatedLogs);

	/**
	 * dvrEventId and size are boxed, so null is accepted for both, while fileStatus carries the
	 * recording state.
	 */
	public void setRecordedVideoFileStatus(Id gatewayId, Id requestId, Integer dvrEventId, String fileName, VideoRecordingStatus fileStatus, Long size);

	public List<EventNotificationTarget> getUserSiteNotificationTargets(Id userSiteId);

	/**
	 * The method returns list of all notification contacts, which are connected to the current customer
	 * Note that this list does not includes the following contacts:
	 *   1. main user site contacts
	 *   2. main user technical contacts 
	 * 
	 * @param customerId the customer to search for it's contacts
	 * @param includeInactive specify if should/not include also inactive user sites and gateways contacts (there might be more than one gateway per customer)
	 * @return list of all notification contacts sorted by their type
	 */
	public Map<EventNotificationTargetType, Set<String>> getAllFreeContacts(Id customerId, boolean includeInactive);

	/**
	 * A missing price plan is declared as its own checked exception, apart from a false result.
	 */
	public boolean isVideoRecordingCreditApproved(Id gatewayId) throws MissingPricePlanException;

	public void addFileSizeToSubscriberGatewayUsedStorage(VideoRecordingSessionData data);

	/**
	 * Billing failure is declared as a checked exception that callers must handle.
	 */
	public void acknowlegeVideoRecording(VideoRecordingSessionData data, VideoRecordingTriggerType  recordTriggerType) throws BillableActionBillingException;
	
	public void deleteOldestRecordedVideos(Id gatewayId);
	
	public void updateGatewayWifiSettings(Id gatewayId, WifiSettings oldSettings, WifiSettings newSettings) throws GatewayNotFoundException;
	
	public List<UserSite> getAllGatewayUserSites(Id gatewayId);
	
	/**
	 * Notification targets are passed as arrays; add, set, delete and update are separate
	 * operations on the same user site.
	 */
	public void addNotificationTargets(Id userSiteId, EventNotificationTarget[] contacts) throws UserSiteNotFoundException;
	
	public void setNotificationTargets(Id userSiteId, EventNotificationTarget[] contacts) throws UserNotFoundException, UserSiteNotFoundException;
	
	public EventNotificationTarget[] getNotificationTargets(Id userSiteId);
	
	public EventNotificationTarget[] getTechnicalNotificationTargets(Id userId);
	
	public void deleteNotificationTargets(Id userSiteId, EventNotificationTarget[] contacts);
	
	public void updateNotificationTargets(Id userSiteId, EventNotificationTarget[] contacts) throws UserSiteNotFoundException;
	
	public boolean isSecurityEventRequired(Id userId, Id gatewayId, boolean securityOn) throws UserSiteNotFoundException;
	
	public void setTechnicalNotificationTargets(Id userId, EventNotificationTarget[] techNotificationTargets) throws UserNotFoundException, UserSiteNotFoundException;
	

	/**
	 * Adds/updates gateway notification targets
	 * Note that there is single list of notification targets of gateway/user site admins 
	 * (so in case of re-activation/subscription handling need to update the setting instead of adding multiple contacts)
	 * 
	 * @param userId				identifier of user
	 * @param gatewayId				identifier of gateway
	 * @param notificationTargets 	notification targets details
	 * @throws UserSiteNotFoundException 
	 */
	public void setUserSiteNotificationTargets(Id userId, Id gatewayId, EventNotificationTarget[] notificationTargets) throws UserNotFoundException, GatewayNotFoundException, UserSiteNotFoundException;

	public List<Id> getUserGatewayIds(String userName);
	
	public Gateway refreshGatewayServiceObject(Id orderId);
	
	public Gateway clearActionsGatewayServiceObject(Id orderId);
	
	/**
	 * Overloaded with requestSSH(Id, boolean) below: this one takes an order id and returns the
	 * Gateway object, the other takes a gateway id and returns nothing.
	 */
	public Gateway requestSSH(Id orderId);

	/**
	 * This method disable/enable request SSH for a gateway<br>
	 * To the gateway it will be send WTS(here/sendWTS) like it contains normal ssh request<br>
	 * This method do not fail if we enable it when it already enabled and when we disable it
	 * when it already disabled
	 */
	public void requestSSH(Id gatewayId, boolean disable) throws GatewayNotFoundException;
	
	/**
	 * Interface members are public even without the modifier.
	 */
	boolean isRequestSSH(Id gatewayId) throws GatewayNotFoundException;

	/**
	 * Takes no arguments, so it applies to all gateways at once.
	 */
	public void synchronizeAllGatewaysConfigurations();
	public GatewaySettingsUpdateSummary updateGatewaySettings(SiteGatewayDetails siteGatewayDetails) throws GatewayNotFoundException;

	public boolean isMinimoteAvailable(Id gatewayId);
	
	public void switchGatewayTenant(Id gatewayId, String orgName) throws GatewayNotFoundException;
	
	/**
	 * dvrEventId2 is a primitive int here, so null is not accepted, unlike the Integer in
	 * setRecordedVideoFileStatus.
	 */
	public void saveCameraImageSequenceUrl(Id requestId, int dvrEventId2, String imageSequenceUrlFromMessage, int position, VideoRecordingTriggerType recordingTriggerType);

	/**
	 * Unlike saveCameraImageSequenceUrl, this also takes the number of frames and a capture time.
	 */
	public void uploadImageSequenceUrl(Id requestId, int dvrEventId2,
			String fileUrl, int numberOfFrames, int position,
			VideoRecordingTriggerType recordingTriggerType,Date captureTime);
	
	/**
	 * Declared without public, yet still public as an interface member; a missing customer is a
	 * checked exception.
	 */
	SiteGatewayDetails getGatewayByUsername(String name) throws CustomerNotFoundException;
	
	public List<EventNotificationTarget> getNotificationTargetsByCategory(Id gatewayId, NotificationCategory notificationCategory);

	/**
	 * Returns a String, not a boolean, despite the "is" prefix.
	 */
	public String isSecureWifi();

	/**
	 * Declared without public, yet still public as an interface member.
	 */
	GatewatSSHResult shouldGatewayConnectToSSH(String serial) throws GatewayNotFoundException;
	
	public GatewaySearchResult searchGatewaysInInventory(GatewaySearchCriteria criteria);
	
	/**
	 * The CSV content arrives as raw bytes; upload failures are declared as
	 * GatewayUploadException.
	 */
	public GatewaysUploadResult uploadGatewaysCSVToInventory(byte[] data, Context context) throws GatewayUploadException;

	/**
	 * The result maps each AlertMode to a string for the given gateway and customer.
	 */
	public Map<AlertMode, String> getAlertModeForGateway(Id gatewayId,String customer) throws GatewayNotFoundException;
}
