/*
 * Declares the mobile client's operations on sites, users, account settings, devices, gateway
 * scenarios, cameras, pairing, arming, push notifications and measurements. Calls are keyed by a
 * long siteId, gatewayId, deviceId or cameraId, or by a String userName. Some calls need an id
 * obtained from another call first, such as getGatewayId, which turns a serial into the id that
 * gateway-level calls take. Many commands answer with the generic MobileHomeServiceResponse, while
 * some camera and device calls return bare booleans, arrays or primitives. A VideoSession or
 * ImageSession returned by a start call is passed back to the later record, refresh or stop calls.
 */
package com.mellano.ch.mobile.api;

import com.mellano.ch.api.gateway.CameraCommand;
import com.mellano.ch.api.gateway.GatewayWPSMode;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;
import com.mellano.ch.api.model.CreditSummary;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ImageSession;
import com.mellano.ch.api.model.ScenarioBaseDetails;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.enums.CustomerSupportStatus;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;
import com.mellano.ch.mobile.api.model.AssignDeviceUsernameRequest;
import com.mellano.ch.mobile.api.model.AvailableCodesRequest;
import com.mellano.ch.mobile.api.model.CameraAdvancedSettingsRequest;
import com.mellano.ch.mobile.api.model.ChangePasswordRequest;
import com.mellano.ch.mobile.api.model.ChangeSecurityQuestionsRequest;
import com.mellano.ch.mobile.api.model.DeviceAdvancedSettingsRequest;
import com.mellano.ch.mobile.api.model.EnergyInstantPowerSummaryRequest;
import com.mellano.ch.mobile.api.model.GetHistoryRequest;
import com.mellano.ch.mobile.api.model.HomeBoxActivateRequest;
import com.mellano.ch.mobile.api.model.InitialApprovalsRequest;
import com.mellano.ch.mobile.api.model.MobileHomeMeasurementsRequest;
import com.mellano.ch.mobile.api.model.NFCInfoRequest;
import com.mellano.ch.mobile.api.model.NotificationTargetRequest;
import com.mellano.ch.mobile.api.model.NotificationTargets;
import com.mellano.ch.mobile.api.model.NotificationTargetsRequest;
import com.mellano.ch.mobile.api.model.PrimaryWifiSettingsRequest;
import com.mellano.ch.mobile.api.model.ProductMetadataSetRequest;
import com.mellano.ch.mobile.api.model.RecordedVideoRequest;
import com.mellano.ch.mobile.api.model.RenameRecordedVideoRequest;
import com.mellano.ch.mobile.api.model.ResetMobileRequest;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioExecutionCommand;
import com.mellano.ch.mobile.api.model.SecondaryWifiSettingsRequest;
import com.mellano.ch.mobile.api.model.SecurityDeviceBypassRequest;
import com.mellano.ch.mobile.api.model.SecurityPanelUserCodesRequest;
import com.mellano.ch.mobile.api.model.SetPairingModeRequest;
import com.mellano.ch.mobile.api.model.SetPersonalDetailsRequest;
import com.mellano.ch.mobile.api.model.SetSecuritySirensStateRequest;
import com.mellano.ch.mobile.api.model.SiteRequest;
import com.mellano.ch.mobile.api.model.SubUserRequest;
import com.mellano.ch.mobile.api.model.UIRelatedDevicesRequest;
import com.mellano.ch.mobile.api.model.UpdateSubUserRequest;
import com.mellano.ch.mobile.api.model.UserPreferenceRequest;
import com.mellano.ch.mobile.api.model.VideoRecordsRequest;
import com.mellano.ch.mobile.api.model.WifiSettingsRequest;
import com.mellano.ch.mobile.api.model.ZwaveControllerCommanType;
import com.mellano.ch.mobile.api.model.response.AcceptedTermsAndConditionsResponse;
import com.mellano.ch.mobile.api.model.response.AllAvailableWifiDetailsResponse;
import com.mellano.ch.mobile.api.model.response.AllCustomerUsersResponse;
import com.mellano.ch.mobile.api.model.response.AllScenariosExecutionStatusResponse;
import com.mellano.ch.mobile.api.model.response.AllSiteUsersResponse;
import com.mellano.ch.mobile.api.model.response.AllUserSitesResponse;
import com.mellano.ch.mobile.api.model.response.AvailableCodesResponse;
import com.mellano.ch.mobile.api.model.response.CameraAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.CamerasWifiStatusResponse;
import com.mellano.ch.mobile.api.model.response.CreateScenarioResponse;
import com.mellano.ch.mobile.api.model.response.CustomerVerticalsResponse;
import com.mellano.ch.mobile.api.model.response.DeviceAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.DeviceAttributesResponse;
import com.mellano.ch.mobile.api.model.response.DevicesAttributesResponse;
import com.mellano.ch.mobile.api.model.response.DevicesByProductGroupResponse;
import com.mellano.ch.mobile.api.model.response.EnergyInstantPowerSummaryResponse;
import com.mellano.ch.mobile.api.model.response.GatewayArmingModeResponse;
import com.mellano.ch.mobile.api.model.response.GatewayConrollerInfoResponse;
import com.mellano.ch.mobile.api.model.response.GatewayPairingModeResponse;
import com.mellano.ch.mobile.api.model.response.GatewayScenarioResponse;
import com.mellano.ch.mobile.api.model.response.GatewayScenariosResponse;
import com.mellano.ch.mobile.api.model.response.GatewayUsersResponse;
import com.mellano.ch.mobile.api.model.response.GatewayWPSStatusResponse;
import com.mellano.ch.mobile.api.model.response.HistoryResponse;
import com.mellano.ch.mobile.api.model.response.HomeDeviceResponse;
import com.mellano.ch.mobile.api.model.response.ImageSnapshotResponse;
import com.mellano.ch.mobile.api.model.response.MeasurementsStartTimestampResponse;
import com.mellano.ch.mobile.api.model.response.MobileHomeServiceResponse;
import com.mellano.ch.mobile.api.model.response.MobilePushBadgeResponse;
import com.mellano.ch.mobile.api.model.response.MobilePushHistoryResponse;
import com.mellano.ch.mobile.api.model.response.MobileTokenUserIdResponse;
import com.mellano.ch.mobile.api.model.response.MobileViewOnDemandDevicesResponse;
import com.mellano.ch.mobile.api.model.response.MobileViewOnDemandResponse;
import com.mellano.ch.mobile.api.model.response.MultiValueMeasurementsResponse;
import com.mellano.ch.mobile.api.model.response.NFCInfoListResponse;
import com.mellano.ch.mobile.api.model.response.NFCInfoResponse;
import com.mellano.ch.mobile.api.model.response.NotificationCategoriesAndTargetTypesResponse;
import com.mellano.ch.mobile.api.model.response.NotificationTargetsResponse;
import com.mellano.ch.mobile.api.model.response.PairingProgressStatusResponse;
import com.mellano.ch.mobile.api.model.response.ProductMetadataResponse;
import com.mellano.ch.mobile.api.model.response.ProductMetadataSetResponse;
import com.mellano.ch.mobile.api.model.response.RecordedVideosCamerasNamesResponse;
import com.mellano.ch.mobile.api.model.response.ScenarioExecutionStatusResponse;
import com.mellano.ch.mobile.api.model.response.SecurityDevicesHavingAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.SecurityPanelUserCodesResponse;
import com.mellano.ch.mobile.api.model.response.SecurityQuestionsResponse;
import com.mellano.ch.mobile.api.model.response.SingleValueMeasurementsResponse;
import com.mellano.ch.mobile.api.model.response.SiteDetailsResponse;
import com.mellano.ch.mobile.api.model.response.SiteGatewayDetailsResponse;
import com.mellano.ch.mobile.api.model.response.SwitchSiteMobileResponse;
import com.mellano.ch.mobile.api.model.response.UIRelatedDevicesResponse;
import com.mellano.ch.mobile.api.model.response.UIRelatedHomeDevicesResponse;
import com.mellano.ch.mobile.api.model.response.UserExternalScenariosResponse;
import com.mellano.ch.mobile.api.model.response.UserPermissionsResponse;
import com.mellano.ch.mobile.api.model.response.UserPersonalDetailsResponse;
import com.mellano.ch.mobile.api.model.response.UserPreferenceResponse;
import com.mellano.ch.mobile.api.model.response.UserSiteResponse;
import com.mellano.ch.mobile.api.model.response.VideoRecordsResponse;
import com.mellano.ch.mobile.api.model.response.VideoSessionInProgressResponse;
import com.mellano.ch.notification.MobilePushUserID;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Ids of different kinds are not interchangeable even when they share a type. Customer ids are a
 * String in getCreditCount, getCreditUsageHistory and getDefaultLanguage but a long in
 * getAllCustomerUsers, so callers convert between the two.
 */
public interface IMobileHomeService
{

	/**
	 * Get all available user sites.
	 * 
	 * @param userName - user`s user name.
	 */
	public AllUserSitesResponse getAllUserSites(String userName);

	/**
	 * Call professional support.
	 * 
	 * @param siteId - the site identifier.
	 */
	public MobileHomeServiceResponse callProfessionalSupport(long siteId);

	/**
	 * Check if professional support service is active.
	 * 
	 * @param siteId - the site identifier.
	 */
	public MobileHomeServiceResponse isProfessionalSupportServiceActive(long siteId);

	/**
	 * Gets site information by site id.
	 * 
	 * @param siteId   site ID
	 * @return site details
	 */
	public SiteDetailsResponse getSiteDetails(long siteId);

	/**
	 * Takes the whole site as one request object and answers with the generic wrapper, not a
	 * refreshed SiteDetailsResponse. A caller that needs the stored result reads it again with
	 * getSiteDetails.
	 */
	public MobileHomeServiceResponse updateSite(SiteRequest request);

	/**
	 * Get security questions for a specific user.
	 * 
	 * @param userName - user`s user name.
	 */
	public SecurityQuestionsResponse getUserSecurityQuestions(String userName);

	/**
	 * Change security questions for a specific user.
	 * 
	 * @param request - change security questions request object.
	 */
	public MobileHomeServiceResponse changeSecurityQuestions(ChangeSecurityQuestionsRequest request);

	/**
	 * Change password for a specific user.
	 * 
	 * @param request - change password request object.
	 */
	public MobileHomeServiceResponse changePassword(ChangePasswordRequest request);

	/**
	 * Get user preferences.
	 * 
	 * @param userName - the user id.
	 */
	public UserPreferenceResponse getUserPreferencesByUserName(String userName);

	/**
	 * Update user preferences.
	 * 
	 * @param request - the user`s preferences to update.
	 */
	public MobileHomeServiceResponse updateUserPreferences(UserPreferenceRequest request);

	/**
	 * Get user verticals.
	 * 
	 * @param userName - the user name.
	 */
	public CustomerVerticalsResponse getUserVerticals(String userName);

	/**
	 * Shares the userName key and the CustomerVerticalsResponse type with getUserVerticals, so one
	 * result handler serves both; only the method chosen decides which verticals come back.
	 */
	public CustomerVerticalsResponse getAllCustomerVerticals(String userName);

	/**
	 * Get user`s all available WiFi connections.
	 * 
	 * @param siteId - the site id.
	 */
	public AllAvailableWifiDetailsResponse getAllAvailableWifiConnections(long siteId);

	/**
	 * Set user`s WiFi connections.
	 * 
	 * @param request - set WiFi connections request object.
	 */
	public MobileHomeServiceResponse checkWifiConnections(WifiSettingsRequest request);

	/**
	 * Reset all available WiFi and set in loopsens gateway.
	 * 
	 * @param siteId - the site id.
	 */
	public MobileHomeServiceResponse resetAndCheckWifiConnections(long siteId);

	/**
	 * Request for credit usage history for a specific customer to view the remaining credit usage count.
	 * 
	 * @param customerId - the customer id.
	 */
	public int getCreditCount(String customerId);

	/**
	 * Request for credit usage history for a specific customer to view the remaining usage of the credit count.
	 * 
	 * @param customerId - the customer id.
	 */
	public CreditSummary getCreditUsageHistory(String customerId, Date startDate, Date endDate);

	/**
	 * This request is used to retrieve the site home gateway details.
	 * 
	 * @param siteId - the site id.
	 */
	public SiteGatewayDetailsResponse getCustomerGatewayDetailsBySiteId(long siteId);

	/**
	 * Switch user to different site.
	 * 
	 * @param userName - the user name.
	 * @param siteId   - the site id.
	 */
	public SwitchSiteMobileResponse switchSite(String userName, long siteId);

	/**
	 * Get user personal details.
	 * 
	 * @param userName - user name to get personal details for.
	 */
	public UserPersonalDetailsResponse getUserPersonalDetails(String userName);

	/**
	 * Set user personal details.
	 * 
	 * @param request - set personal details request object.
	 */
	public MobileHomeServiceResponse setUserPersonalDetails(SetPersonalDetailsRequest request);

	/**
	 * Setup primary wifi device settings.
	 * 
	 * @param request - set device settings request object.
	 */
	public MobileHomeServiceResponse configurePrimaryWifiSettings(PrimaryWifiSettingsRequest request);

	/**
	 * Setup secondary wifi device settings.
	 * 
	 * @param request - set device settings request object.
	 */
	public MobileHomeServiceResponse configureSecondaryWifiSettings(SecondaryWifiSettingsRequest request);

	/**
	 * set pairing mode that have channel is different between PM/LAMP.
	 * 
	 * @param request -set pairing mode with devices details request object.
	 */
	public MobileHomeServiceResponse setPairingMode(SetPairingModeRequest request);

	/**
	 * Create sub user.
	 * 
	 * @param request   - sub user creation request object.
	 */
	public UserSiteResponse createSubUser(SubUserRequest request);

	/**
	 * Update sub user for a specific site. Parent user id should under userId.
	 * 
	 * @param request - update sub user request object.
	 * 
	 */
	public UserSiteResponse updateSubUser(UpdateSubUserRequest request);

	/**
	 * Change the status of a specific sub user.
	 * 
	 * @param subUserId - the sub user id.
	 */
	public MobileHomeServiceResponse changeSubUserStatus(long subUserId, UserStatus status);

	/**
	 * Retrieve all security questions.
	 * 
	 * @param authToken - user`s verified authentication token.
	 */
	public SecurityQuestionsResponse getAllSecurityQuestions(String authToken);

	/**
	 * Return all site users information.
	 * 
	 * @param siteId - the site id.
	 */
	public AllSiteUsersResponse getAllSiteUsers(long siteId);

	/**
	 * Returns all customer users information.
	 * 
	 * @param customerId - the customer id.
	 */
	@Deprecated
	public AllCustomerUsersResponse getAllCustomerUsers(long customerId);

	/**
	 * Reads metadata for one product id. getProductMetadataSet takes a request object and returns
	 * a set-level response, so several products can be read in one call.
	 */
	public ProductMetadataResponse getProductMetadataById(long productId);

	public ProductMetadataSetResponse getProductMetadataSet(ProductMetadataSetRequest productMetadataSetRequest);

	/**
	 * Keyed by the same String userName as getAllUserSites and getUserPersonalDetails, so no site
	 * or customer id has to be resolved first.
	 */
	public UserPermissionsResponse getUserPermissions(String userName);

	/**
	 * getRecordedVideo takes a RecordedVideoRequest but returns the same VideoRecordsResponse
	 * type, so one handler can read both results.
	 */
	public VideoRecordsResponse getRecordedVideos(VideoRecordsRequest request);

	/**
	 * Writes an array of attributes to a single deviceId in one call. getDeviceAttributes reads
	 * them back for that id, and getDevicesAttributes reads them for many devices at once.
	 */
	public MobileHomeServiceResponse setDeviceAttributes(long deviceId, DeviceAttribute[] attributes);

	/**
	 * Returns a bare array with no status field, limited to one site. getDevicesByType narrows the
	 * same lookup with a ProductType array.
	 */
	public CustomerDevice[] getDevices(long siteId);

	public CustomerDevice[] getDevicesByType(long siteId, ProductType[] types);

	/**
	 * Addresses a device by deviceId alone. getDeviceBySerial also needs the siteId, so a serial
	 * number is looked up only within one site.
	 */
	public CustomerDevice getDevice(long deviceId);

	public CustomerDevice getDeviceBySerial(long siteId, String serialNumber);

	/**
	 * Removes by deviceId only, so a caller holding just a serial resolves it first with
	 * getDeviceBySerial and the site id.
	 */
	public MobileHomeServiceResponse removeDevice(long deviceId);

	public DeviceAttributesResponse getDeviceAttributes(long deviceId);

	@Deprecated
	public GatewayUsersResponse getAllGatewayUsers(long gatewayId);

	/**
	 * Any filtering travels inside GetHistoryRequest rather than as separate arguments.
	 */
	public HistoryResponse getHistory(GetHistoryRequest request);

	/**
	 * Listing scenarios takes a gatewayId. Reading, status changes and deletes of a single
	 * scenario take only a scenarioId, and the execution calls further down need both ids.
	 */
	public GatewayScenariosResponse getAllGatewayScenarios(long gatewayId);

	public GatewayScenarioResponse getGatewayScenario(long scenarioId);

	/**
	 * Returns its own CreateScenarioResponse. updateScenario takes the same Scenario type but
	 * answers with the generic wrapper.
	 */
	public CreateScenarioResponse createScenario(Scenario scenario);

	public MobileHomeServiceResponse updateScenario(Scenario scenario);

	public MobileHomeServiceResponse updateScenarioStatus(long scenarioId, ScenarioStatus status);

	/**
	 * Takes ScenarioBaseDetails, a narrower type than Scenario, so the caller does not have to
	 * send a full Scenario body.
	 */
	public MobileHomeServiceResponse updateScenarioDetails(ScenarioBaseDetails scenario);

	public MobileHomeServiceResponse deleteScenario(long scenarioId);

	/**
	 * Batch form of deleteScenario that takes a primitive long array; a single response covers the
	 * whole batch.
	 */
	public MobileHomeServiceResponse deleteScenarios(long[] scenarios);

	/**
	 * Takes the same siteId key as getCustomerGatewayDetailsBySiteId but returns the
	 * CustomerGatewayDetails model directly instead of a SiteGatewayDetailsResponse.
	 */
	public CustomerGatewayDetails getCustomerGatewayDetails(long siteId);

	/**
	 * Turns a serial String into the gatewayId that the scenario, WPS, pairing and token calls
	 * take. Because it returns a primitive long, it cannot signal an unknown serial with null.
	 */
	public long getGatewayId(String serial);

	public MobilePushBadgeResponse getBadge(String userName);

	/**
	 * numOfMessages caps the history returned. getPushHistoryData returns the same response type
	 * for the same userName without a count.
	 */
	public MobilePushHistoryResponse getPushHistory(String userName, int numOfMessages);

	public MobilePushHistoryResponse getPushHistoryData(String userName);

	/**
	 * Takes the customer id as a String, as getCreditCount does, and returns a plain String with
	 * no status wrapper.
	 */
	public String getDefaultLanguage(String customerId);

	/**
	 * Returns an Id model instead of a primitive, looked up per gatewayId rather than per site.
	 */
	public Id getStreamingCamera(long gatewayId);

	/**
	 * triggerExternalScenarioEvent below takes the same siteId together with an eventId.
	 */
	public UserExternalScenariosResponse getUserExternalScenarios(long siteId);

	public MobileHomeServiceResponse triggerExternalScenarioEvent(long siteId, long eventId);

	/**
	 * A single record is read by its own id and lists are read per userId. The three writes (add,
	 * remove and trigger) all take one NFCInfoRequest.
	 */
	public NFCInfoResponse getNFCInfo(long nfcInfoId);

	public NFCInfoListResponse getNFCInfoList(long userId);

	/**
	 * Returns NFCInfoResponse, the same type as getNFCInfo; remove and trigger answer with the
	 * generic wrapper.
	 */
	public NFCInfoResponse addNFCInfo(NFCInfoRequest nfcInfo);

	public MobileHomeServiceResponse removeNFCInfo(NFCInfoRequest nfcInfo);

	public MobileHomeServiceResponse triggerNfcScenarios(NFCInfoRequest nfcInfo);

	/**
	 * The privacy and terms calls all take username as a plain String, so accepting the terms and
	 * checking acceptance share one key.
	 */
	public MobileHomeServiceResponse approvePrivacyPolicy(String username);

	public AcceptedTermsAndConditionsResponse isAcceptedTermsAndConditions(String username);

	public MobileHomeServiceResponse acceptTermsAndConditions(String username);

	/**
	 * Keyed by siteId, whereas the calls that fetch recordings take request objects.
	 */
	public RecordedVideosCamerasNamesResponse getRecordedVideosCamerasNames(long siteId);

	public VideoRecordsResponse getRecordedVideo(RecordedVideoRequest request);

	/**
	 * Sending a command and polling its status use the same gatewayId and scenarioId pair, so the
	 * caller keeps both ids after sending. getAllScenariosExecutionStatus needs only the
	 * gatewayId.
	 */
	public MobileHomeServiceResponse sendScenarioExecutionCommand(long gatewayId, long scenarioId, ScenarioExecutionCommand command);

	public ScenarioExecutionStatusResponse getScenarioExecutionStatus(long gatewayId, long scenarioId);

	public AllScenariosExecutionStatusResponse getAllScenariosExecutionStatus(long gatewayId);

	/**
	 * Both start calls take a cameraId and a VideoStreamProtocol and return a VideoSession. That
	 * object goes back into stopVideoStreaming, startVideoRecording and stopVideoRecording, so the
	 * caller holds it for as long as the session lasts.
	 */
	public VideoSession startVideoStreaming(long cameraId, VideoStreamProtocol streamProtocol);

	public VideoSession startVideoPlayback(long cameraId, VideoStreamProtocol streamProtocol);

	/**
	 * Stops using the cameraId plus the VideoSession from a start call. The boolean result carries
	 * no detail beyond true or false.
	 */
	public boolean stopVideoStreaming(long cameraId, VideoSession streamInformation);

	/**
	 * Sends one CameraCommand to a camera by id and gets only a boolean back, unlike the gateway
	 * commands, which return the wrapper.
	 */
	public boolean sendCameraCommand(long cameraId, CameraCommand command);

	/**
	 * The returned String is what stopVideoRecording takes as its recordId, so the caller keeps it
	 * together with the same VideoSession.
	 */
	public String startVideoRecording(long cameraId, VideoSession streamInformation);

	public boolean stopVideoRecording(long cameraId, VideoSession streamInformation, String recordId);

	/**
	 * getImageSession reads the current session by the same cameraId. refreshImageSession takes
	 * only the session object, with no cameraId.
	 */
	public ImageSession startImage(long cameraId);

	public ImageSession getImageSession(long cameraId);

	public ImageSession refreshImageSession(ImageSession streamInformation);

	/**
	 * Ends the image session by cameraId alone, not by the session object as stopVideoStreaming
	 * does.
	 */
	public boolean stopImageSession(long cameraId);

	/**
	 * The read returns a typed snapshot response, while saveImageSnapshot reports only through the
	 * generic wrapper.
	 */
	public ImageSnapshotResponse getImageSnapshot(long cameraId);

	public MobileHomeServiceResponse saveImageSnapshot(long cameraId); // store the
	// current preview snapshot

	public GatewayConrollerInfoResponse getGatewayConrollerInfo(long gatewayId);

	/**
	 * getVideoSessionInProgressByCameraId looks up the same response type by cameraId.
	 */
	public VideoSessionInProgressResponse getVideoSessionInProgress(String userName);

	public MobileHomeServiceResponse sendUpdateMobilePush();

	/**
	 * Registering and unregistering take the same MobilePushUserID type, so the object used to
	 * register can be reused to unregister.
	 */
	public MobileHomeServiceResponse registerForPush(MobilePushUserID userId);

	public MobileHomeServiceResponse unregisterForPush(MobilePushUserID userId);

	/**
	 * Approvals go in one InitialApprovalsRequest, separate from the per-username privacy and
	 * terms calls.
	 */
	public MobileHomeServiceResponse setInitialApprovals(InitialApprovalsRequest initialApprovalsRequest);

	public MobileHomeServiceResponse homeBoxActivate(HomeBoxActivateRequest request);

	public MobileHomeServiceResponse sendRegistrationEmail(String email, long siteId);

	/**
	 * getMultiValueMeasurements and getMeasurementsStartTimestamp take the same
	 * MobileHomeMeasurementsRequest, so one built request can be reused across all three; only the
	 * response shape differs.
	 */
	public SingleValueMeasurementsResponse getSingleValueMeasurements(MobileHomeMeasurementsRequest request);

	public MultiValueMeasurementsResponse getMultiValueMeasurements(MobileHomeMeasurementsRequest request);

	/**
	 * Has its own request type. resetEnergyInstantPower further down is keyed by a region and a
	 * topic instead.
	 */
	public EnergyInstantPowerSummaryResponse getEnergyInstantPower(EnergyInstantPowerSummaryRequest request);

	public VideoSessionInProgressResponse getVideoSessionInProgressByCameraId(long cameraId);

	/**
	 * WPS status and mode are both set and read per gatewayId; a caller holding a serial resolves
	 * it with getGatewayId first.
	 */
	public GatewayWPSStatusResponse getWPSStatus(long gatewayId);

	public MobileHomeServiceResponse setWPSMode(long gatewayId, GatewayWPSMode mode);

	/**
	 * Pairing is set through a SetPairingModeRequest but read back per gatewayId here and in
	 * getPairingProgressStatus. getNewDeviceAfterPairing is keyed by siteId with curModem.
	 */
	public GatewayPairingModeResponse getPairingMode(long gatewayId);

	public PairingProgressStatusResponse getPairingProgressStatus(long gatewayId);

	/**
	 * All four maintenance calls take only a siteId and return the generic wrapper; even
	 * isInMaintenance gives its answer inside that wrapper rather than as a boolean.
	 */
	public MobileHomeServiceResponse finishMaintenance(long siteId);

	public MobileHomeServiceResponse startMaintenanceMode(long siteId);

	public MobileHomeServiceResponse stopMaintenanceMode(long siteId);

	public MobileHomeServiceResponse isInMaintenance(long siteId);

	/**
	 * The user, customer and gateway lookups each take one long and return
	 * MobileTokenUserIdResponse, so the compiler cannot catch an id of the wrong kind.
	 * getMobileTokensByUserName takes the String name instead.
	 */
	public MobileTokenUserIdResponse getMobileTokensByUserId(long userId);

	public MobileTokenUserIdResponse getMobileTokensByCustomerId(long userId);

	public MobileTokenUserIdResponse getMobileTokensByGatewayId(long userId);

	public MobileTokenUserIdResponse getMobileTokensByUserName(String userName);

	@Deprecated
	public MobileViewOnDemandResponse getViewOnDemandMode(long siteId);

	public MobileViewOnDemandDevicesResponse getViewOnDemandModeDevices(long siteId);

	/**
	 * Needs both the siteId and a deviceId.
	 */
	public MobileHomeServiceResponse startMotionCameraViewOnDemand(long siteId, long deviceId);

	/**
	 * Because the statuses arrive as a Set, duplicates collapse before the call and several
	 * statuses go in one request. The answer comes in the wrapper, not as a boolean.
	 */
	public MobileHomeServiceResponse isSupportRequestExist(long siteId,
	                                                       Set<CustomerSupportStatus> requestStatusSet);
	/**
	 * Reads with a BasePartition, but setGatewayPartitionArmingMode writes with an
	 * ArmingPartition. setGatewayArmingMode sets a GatewayArmingMode for the site and returns only
	 * a boolean.
	 */
	public GatewayArmingModeResponse getGatewayPartitionArmingMode(long siteId, BasePartition partition);

	/**
	 * Keyed by siteId rather than gatewayId, unlike getGatewayConrollerInfo; the action is chosen
	 * by a ZwaveControllerCommanType value.
	 */
	public MobileHomeServiceResponse runZwaveControllerAdvancedCommand(long siteId, ZwaveControllerCommanType commandType);

	/**
	 * NotificationTargetRequest is a different type from the NotificationTargetsRequest that
	 * getGatewayNotificationTargets takes.
	 */
	public MobileHomeServiceResponse isValidNotificationTarget(NotificationTargetRequest request);

	public boolean setGatewayArmingMode(long siteId, GatewayArmingMode requiredMode);

	public MobileHomeServiceResponse setGatewayPartitionArmingMode(long siteId, ArmingPartition partition);

	/**
	 * Returns a bare boolean, whereas setDeviceAttributes uses the generic wrapper.
	 */
	public boolean setDeviceStatus(long deviceId, DeviceStatus status);

	/**
	 * Sends a List of ArmingPartition for one site, the same element type that
	 * setGatewayPartitionArmingMode takes one at a time.
	 */
	public MobileHomeServiceResponse updateGatewayPartitions(long siteId, List<ArmingPartition> list);

	/**
	 * Addresses a user by userName plus an eventType. sendNotificationMobilePushMessage targets
	 * one mobileToken directly and needs the osType and a badge count from the caller.
	 */
	public MobileHomeServiceResponse sendNotificationMobilePush(String title,
	                                                            String message,
	                                                            String userName,
	                                                            String eventType);
	public MobileHomeServiceResponse sendNotificationMobilePushMessage(String title, String message, String mobileToken, String osType, int badgeNumner);

	public NotificationCategoriesAndTargetTypesResponse getNotificationCategoriesAndTargetTypes(long parseLong);

	/**
	 * Targets are read with a NotificationTargetsRequest but written back as a NotificationTargets
	 * model, so the write passes the model type, not the request type.
	 */
	public NotificationTargetsResponse getGatewayNotificationTargets(NotificationTargetsRequest request);

	public MobileHomeServiceResponse setGatewayNotificationTargets(NotificationTargets notificationTargets);

	public MobileHomeServiceResponse setGatewayTimezone(long gatewayId, String timezone);

	public MobileHomeServiceResponse setSecuritySirensState(SetSecuritySirensStateRequest setSecuritySirensStateRequest);

	/**
	 * Both UI device reads take a UIRelatedDevicesRequest, so one request serves either call; they
	 * differ only in response type.
	 */
	public UIRelatedDevicesResponse getUIRelatedDevices(UIRelatedDevicesRequest request);

	public UIRelatedHomeDevicesResponse getUIRelatedHomeDevices(UIRelatedDevicesRequest request);

	/**
	 * Filters a site's devices by ProductGroup, a different axis from the ProductType array that
	 * getDevicesByType takes.
	 */
	public DevicesByProductGroupResponse getDevicesByProductGroup(long siteId,
	                                                              ProductGroup productGroup);

	/**
	 * updateSecurityPanelUserCodes returns the same SecurityPanelUserCodesResponse type as this
	 * read, so one result handler serves both.
	 */
	public SecurityPanelUserCodesResponse getSecurityPanelUserCodes(long siteId);

	public SecurityPanelUserCodesResponse updateSecurityPanelUserCodes(SecurityPanelUserCodesRequest request);

	/**
	 * Needs both siteId and deviceId. getSecurityDevicesHavingAdvancedSettings gives the per-site
	 * list, and the update returns the same response type as this read.
	 */
	public DeviceAdvancedSettingsResponse getSecurityDeviceAdvancedSettings(long siteId, long deviceId);

	public DeviceAdvancedSettingsResponse updateSecurityDeviceAdvancedSettings(DeviceAdvancedSettingsRequest request);

	/**
	 * Sends whole Scenario objects as an array in one call with a single response, whereas
	 * createScenario and updateScenario each handle one scenario.
	 */
	public MobileHomeServiceResponse upsertScenarios(Scenario[] scenarios);

	/**
	 * Takes a List of boxed Long ids, while deleteScenarios takes a primitive long array.
	 */
	public MobileHomeServiceResponse deleteVideoRecords(List<Long> recordIds);

	public MobileHomeServiceResponse assignDeviceUsername(AssignDeviceUsernameRequest request);

	public SecurityDevicesHavingAdvancedSettingsResponse getSecurityDevicesHavingAdvancedSettings(long siteId);

	/**
	 * Batch read that pairs a list of deviceIds with a list of attributeNames. getDeviceAttributes
	 * reads one device and takes no name filter.
	 */
	public DevicesAttributesResponse getDevicesAttributes(List<Long> deviceIds, List<String> attributeNames);

	public MeasurementsStartTimestampResponse getMeasurementsStartTimestamp(
			MobileHomeMeasurementsRequest mobileHomeMeasurementsRequest);

	public MobileHomeServiceResponse renameRecordedVideo(
			RenameRecordedVideoRequest renameRecordedVideoRequest);

	/**
	 * Keyed by a long region and a String topic, not by siteId or by the request type that
	 * getEnergyInstantPower takes.
	 */
	public MobileHomeServiceResponse resetEnergyInstantPower(long region, String topic);

	public HomeDeviceResponse getNewDeviceAfterPairing(long siteId, long curModem);

	public MobileHomeServiceResponse setSecurityDeviceBypass(SecurityDeviceBypassRequest req);

	public MobileHomeServiceResponse synchronizeDevices(long siteId);

    public MobileHomeServiceResponse resetPushMessageCounter(ResetMobileRequest request);

	/**
	 * Read by siteId and deviceId like the security-device settings, but
	 * updateCameraAdvancedSettings answers with the generic wrapper instead of a settings
	 * response.
	 */
	public CameraAdvancedSettingsResponse getCameraAdvancedSettings(long siteId, long deviceId);

	public MobileHomeServiceResponse updateCameraAdvancedSettings(CameraAdvancedSettingsRequest request);

	/**
	 * Reads status for a whole site in one call, keyed by siteId as getAllAvailableWifiConnections
	 * is.
	 */
	public CamerasWifiStatusResponse getCamerasWifiStatus(long siteId);

	/**
	 * Takes a request object, unlike getSecurityPanelUserCodes, which is keyed by siteId.
	 */
	public AvailableCodesResponse getAvailableUserCodes(AvailableCodesRequest request);

}
