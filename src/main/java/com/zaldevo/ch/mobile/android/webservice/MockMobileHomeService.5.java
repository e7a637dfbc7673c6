package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.gateway.GatewayWPSMode;
import com.mellano.ch.api.gateway.GatewayWPSStatus;
import com.mellano.ch.api.model.Address;
import com.mellano.ch.api.model.CameraVideoQuality;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.NfcInfo;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.SiteDetails;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.UserType;
import com.mellano.ch.mobile.api.IMobileHomeService;
import com.mellano.ch.mobile.api.model.AssignDeviceUsernameRequest;
import com.mellano.ch.mobile.api.model.CameraAdvancedSettingsRequest;
import com.mellano.ch.mobile.api.model.ChangePasswordRequest;
import com.mellano.ch.mobile.api.model.ChangeSecurityQuestionsRequest;
import com.mellano.ch.mobile.api.model.DeviceAdvancedSettingsRequest;
import com.mellano.ch.mobile.api.model.HomeBoxActivateRequest;
import com.mellano.ch.mobile.api.model.InitialApprovalsRequest;
import com.mellano.ch.mobile.api.model.NFCInfoRequest;
import com.mellano.ch.mobile.api.model.PrimaryWifiSettingsRequest;
import com.mellano.ch.mobile.api.model.RenameRecordedVideoRequest;
import com.mellano.ch.mobile.api.model.SecondaryWifiSettingsRequest;
import com.mellano.ch.mobile.api.model.SecurityPanelUserCodesRequest;
import com.mellano.ch.mobile.api.model.SetPairingModeRequest;
import com.mellano.ch.mobile.api.model.SetPersonalDetailsRequest;
import com.mellano.ch.mobile.api.model.SetSecuritySirensStateRequest;
import com.mellano.ch.mobile.api.model.SiteRequest;
import com.mellano.ch.mobile.api.model.SubUserRequest;
import com.mellano.ch.mobile.api.model.UpdateSubUserRequest;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;
import com.mellano.ch.mobile.api.model.WifiSettingsRequest;
import com.mellano.ch.mobile.api.model.ZwaveControllerCommanType;
import com.mellano.ch.mobile.api.model.response.AllAvailableWifiDetailsResponse;
import com.mellano.ch.mobile.api.model.response.AllCustomerUsersResponse;
import com.mellano.ch.mobile.api.model.response.AllSiteUsersResponse;
import com.mellano.ch.mobile.api.model.response.AllUserSitesResponse;
import com.mellano.ch.mobile.api.model.response.CameraAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.DeviceAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.GatewayConrollerInfoResponse;
import com.mellano.ch.mobile.api.model.response.GatewayPairingModeResponse;
import com.mellano.ch.mobile.api.model.response.GatewayUsersResponse;
import com.mellano.ch.mobile.api.model.response.GatewayWPSStatusResponse;
import com.mellano.ch.mobile.api.model.response.HomeDeviceResponse;
import com.mellano.ch.mobile.api.model.response.MobileHomeServiceResponse;
import com.mellano.ch.mobile.api.model.response.NFCInfoListResponse;
import com.mellano.ch.mobile.api.model.response.NFCInfoResponse;
import com.mellano.ch.mobile.api.model.response.PairingProgressStatusResponse;
import com.mellano.ch.mobile.api.model.response.SecurityDevicesHavingAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.SecurityPanelUserCodesResponse;
import com.mellano.ch.mobile.api.model.response.SecurityQuestionsResponse;
import com.mellano.ch.mobile.api.model.response.SiteDetailsResponse;
import com.mellano.ch.mobile.api.model.response.SiteGatewayDetailsResponse;
import com.mellano.ch.mobile.api.model.response.SwitchSiteMobileResponse;
import com.mellano.ch.mobile.api.model.response.UserExternalScenariosResponse;
import com.mellano.ch.mobile.api.model.response.UserPersonalDetailsResponse;
import com.mellano.ch.mobile.api.model.response.UserSiteFullInfo;
import com.mellano.ch.mobile.api.model.response.UserSiteResponse;
import com.mellano.ch.mobile.api.model.response.VideoSessionInProgressResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers IMobileHomeService calls from static in-memory fields, so every instance shares the same
 * sites, users, codes and settings. Calls this class does not model return null, so callers must
 * handle a null response.
 */
public class MockMobileHomeService implements IMobileHomeService {

	public static List mRecords = new ArrayList();
	/**
	 * Must be set before getAllSecurityQuestions or getAllCustomerUsers is called, because both
	 * read resources through it.
	 */
	private static Context mContext = null;

	/**
	 * Held per instance and null until assigned, so setGatewayTimezone reports failure while it is
	 * unset.
	 */
	private CustomerGatewayDetails mGatewayDetails = null;

	private static LongSparseArray mSites = new LongSparseArray(); // SiteDetails
																	// per siteId
	private static List mUserSites = new ArrayList(); // UserSite

	/**
	 * updateSubUser writes into this object without a null check, so setUserPersonalDetails must
	 * have run first.
	 */
	private static UserPersonalDetails mDetails = null; // Store locally
														// inserted user details
	private static List mUserNotificationTargets = null; // Store locally
															// inserted user
															// notification
	private static NfcInfo mNFCInfo = null; // mock NFC info
	/**
	 * LongSparseArray.get returns null for an unknown device id, so reading settings for a device
	 * that was never updated yields null settings with success still true.
	 */
	private static LongSparseArray mSecurityDeviceAdvancedSettings = new LongSparseArray(); // device id
																							// to
																							// advanced settings list
	private static List mSecurityPanelUserCodes = new ArrayList(); // array
																	// list of
																	// SecurityPanelUserCode
	private static List mCameraVideoQualities = new ArrayList();
	/**
	 * updateCameraAdvancedSettings walks this list when a camera is marked for recording on alert,
	 * so it must hold CustomerDevice entries by then.
	 */
	private static List mDevices = null;

	@Override
	public MobileHomeServiceResponse setPairingMode(SetPairingModeRequest arg0) {
		return null;
	}

	@Override
	public GatewayPairingModeResponse getPairingMode(long siteId) {
		return null;
	}

	@Override
	public PairingProgressStatusResponse getPairingProgressStatus(long siteId) {
		return null;
	}

	@Override
	public HomeDeviceResponse getNewDeviceAfterPairing(long siteId, long deviceId) {
		return null;
	}

	@Override
	public UserPersonalDetailsResponse getUserPersonalDetails(String userName) {
		UserPersonalDetailsResponse result = new UserPersonalDetailsResponse();
		result.setPersonalDetails(mDetails);
		result.setNotificationTargets(mUserNotificationTargets);
		return result;
	}

	@Override
	public MobileHomeServiceResponse setUserPersonalDetails(SetPersonalDetailsRequest request) {
		MobileHomeServiceResponse result = new MobileHomeServiceResponse();
		mDetails = request.getPersonalDetails();
		result.setSuccess(true);
		return result;
	}

	@Override
	public MobileHomeServiceResponse assignDeviceUsername(AssignDeviceUsernameRequest arg0) {
		return null;
	}

	@Deprecated
	@Override
	public GatewayUsersResponse getAllGatewayUsers(long paramLong) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse setSecuritySirensState(SetSecuritySirensStateRequest arg0) {
		return null;
	}

	@Override
	public NFCInfoResponse addNFCInfo(NFCInfoRequest request) {
		NFCInfoResponse response = new NFCInfoResponse();
		response.setSuccess(true);
		mNFCInfo = request.getNfcInfo();
		return response;
	}

	@Override
	public MobileHomeServiceResponse removeNFCInfo(NFCInfoRequest arg0) {
		return null;
	}

	@Override
	public NFCInfoResponse getNFCInfo(long siteId) {
		NFCInfoResponse response = new NFCInfoResponse();
		// Success only reflects whether addNFCInfo has stored something. The site id is not
		// consulted.
		response.setSuccess(mNFCInfo != null);
		response.setNfcInfo(mNFCInfo);
		return response;
	}

	@Override
	public NFCInfoListResponse getNFCInfoList(long paramLong) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse triggerNfcScenarios(NFCInfoRequest arg0) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse changePassword(ChangePasswordRequest arg0) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse changeSecurityQuestions(ChangeSecurityQuestionsRequest arg0) {
		return null;
	}

	@Override
	public SecurityQuestionsResponse getUserSecurityQuestions(String arg0) {
		return null;
	}

	@Override
	public SecurityQuestionsResponse getAllSecurityQuestions(String arg0) {
		SecurityQuestionsResponse response = new SecurityQuestionsResponse();
		response.setSuccess(true);
		// Questions are returned in the order of the demo_security_questions resource array.
		String[] questions = mContext.getResources().getStringArray(R.array.demo_security_questions);
		for (String question : questions) {
			response.addSecutiyQuestion(question);
		}
		return response;
	}

	@Override
	public DeviceAdvancedSettingsResponse getSecurityDeviceAdvancedSettings(long arg0, long deviceId) {
		DeviceAdvancedSettingsResponse response = new DeviceAdvancedSettingsResponse();
		response.setSuccess(true);
		response.setDeviceAdvancedSettings((List) mSecurityDeviceAdvancedSettings.get(deviceId));
		return response;
	}

	@Override
	public DeviceAdvancedSettingsResponse updateSecurityDeviceAdvancedSettings(DeviceAdvancedSettingsRequest request) {
		DeviceAdvancedSettingsResponse response = new DeviceAdvancedSettingsResponse();
		response.setSuccess(true);
		// Replaces the whole settings list for the device rather than merging it.
		mSecurityDeviceAdvancedSettings.put(request.getDeviceId(), request.getDeviceAdvancedSettings());
		return response;
	}

	@Override
	public SecurityPanelUserCodesResponse getSecurityPanelUserCodes(long siteId) {
		SecurityPanelUserCodesResponse response = new SecurityPanelUserCodesResponse();
		response.setSuccess(true);
		response.setSecurityPanelUserCodes(mSecurityPanelUserCodes);
		return response;
	}

	@Override
	public SecurityPanelUserCodesResponse updateSecurityPanelUserCodes(SecurityPanelUserCodesRequest request) {
		SecurityPanelUserCodesResponse response = new SecurityPanelUserCodesResponse();
		response.setSuccess(true);

		mSecurityPanelUserCodes = request.getSecurityPanelUserCodes();

		// Remove all 0000 user codes!
		for (int i = mSecurityPanelUserCodes.size() - 1; i >= 0; i--) {
			// The loop walks from the end, so remove(i) only shifts entries already checked and no
			// code is skipped.
			SecurityPanelUserCode code = (SecurityPanelUserCode) mSecurityPanelUserCodes.get(i);
			if (code.getUserCode().equals("0000")) {
				mSecurityPanelUserCodes.remove(i);
			}
		}

		return response;
	}

	@Override
	public CameraAdvancedSettingsResponse getCameraAdvancedSettings(long paramLong1, long paramLong2) {
		CameraAdvancedSettingsResponse response = new CameraAdvancedSettingsResponse();
		response.setSuccess(true);
		response.setCameraVideoQualityDetails(mCameraVideoQualities);
		return response;
	}

	@Override
	public MobileHomeServiceResponse updateCameraAdvancedSettings(CameraAdvancedSettingsRequest request) {
		CustomerDevice camera = getDevice(request.getDeviceId());
		
		// Clearing camera.isDefault on every camera first leaves at most one default camera. The
		// loop below then sets this camera's own flag, so the reset has to come before it or this
		// camera would be cleared too.
		boolean cameraIsDefault = request.isRecordingCameraOnAlert();
		if (cameraIsDefault)
		{
			// Reset isDefault=false on all cameras first
			for (CustomerDevice device: (List<CustomerDevice>) mDevices)
			{
				// Only devices whose product groups include the Cameras name are touched.
				if (device.getDeviceProductGroups().contains(ProductGroup.Cameras.name()))
				{
					List<DeviceAttribute> attributes = device.getAttributes();
					for (DeviceAttribute attribute: attributes)
					{
						if (attribute.getName().equals("camera.isDefault"))
						{
							attribute.setValue("false");
							// Only the first camera.isDefault attribute of each device is reset.
							break;
						}
					}
				}
			}
		}	
		
		CameraVideoQuality quality = request.getCameraVideoQuality();
		
		// Only attributes the camera already has are updated. A missing quality or default
		// attribute is not added.
		List<DeviceAttribute>  attributes = camera.getAttributes();
		for (DeviceAttribute attribute: attributes)
		{
			if (attribute.getName().equals("camera.video.quality.option"))
			{
				attribute.setValue(quality.getVideoQualityOption().name());
			}
			else if (attribute.getName().equals("camera.isDefault"))
			{
				// Writes "true" or "false". A false request clears only this camera and leaves
				// other cameras unchanged.
				attribute.setValue(String.valueOf(request.isRecordingCameraOnAlert()));
			}
		}

		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public AllAvailableWifiDetailsResponse getAllAvailableWifiConnections(long paramLong) {
		return null;
	}

	@Override
	public SecurityDevicesHavingAdvancedSettingsResponse getSecurityDevicesHavingAdvancedSettings(long paramLong) {
		SecurityDevicesHavingAdvancedSettingsResponse response = new SecurityDevicesHavingAdvancedSettingsResponse();
		response.setSuccess(true);
		List<Id> list = new ArrayList<Id>();
		// Fixed list of ids 0, 5, 6, 21 and 25, returned whatever site id is passed.
		list.add(new Id(0));
		list.add(new Id(5));
		list.add(new Id(6));
		list.add(new Id(21));
		list.add(new Id(25));
		response.setSecurityDeviceIdList(list);
		return response;
	}

	@Override
	public MobileHomeServiceResponse configureSecondaryWifiSettings(SecondaryWifiSettingsRequest request) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse configurePrimaryWifiSettings(PrimaryWifiSettingsRequest arg0) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse checkWifiConnections(WifiSettingsRequest request) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse resetAndCheckWifiConnections(long paramLong) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse setWPSMode(long paramLong, GatewayWPSMode paramGatewayWPSMode) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public GatewayWPSStatusResponse getWPSStatus(long siteId) {
		GatewayWPSStatusResponse response = new GatewayWPSStatusResponse();
		response.setSuccess(true);
		// Always DISABLE, whatever setWPSMode was last given.
		response.setGatewayWPSStatus(GatewayWPSStatus.DISABLE);
		return response;
	}

	@Override
	public MobileHomeServiceResponse synchronizeDevices(long paramLong) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse setGatewayTimezone(long siteId, String timezone) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();

		// With no gateway details the timezone is dropped and the call reports failure.
		response.setSuccess(mGatewayDetails != null);
		if (mGatewayDetails != null) {
			mGatewayDetails.setTimeZone(timezone);
		}
		return response;
	}

	@Override
	public AllCustomerUsersResponse getAllCustomerUsers(long paramLong) {
		String stringDemoLogin = mContext.getString(R.string.demo_login);
		UserPersonalDetails details = new UserPersonalDetails();
		details.setFirstName(stringDemoLogin);
		details.setLastName(stringDemoLogin);
		details.setUserName(stringDemoLogin);
		details.setUserType(UserType.MAIN);
		// One MAIN user whose first, last and user names all come from the demo_login string, with
		// id 1000. The site id is ignored.
		details.setUserId(1000L);

		AllCustomerUsersResponse response = new AllCustomerUsersResponse();
		response.setSuccess(true);
		// Wrapping in a new ArrayList gives callers a resizable list, since Arrays.asList is
		// fixed-size.
		response.setUsers(new ArrayList(Arrays.asList(details)));
		return response;
	}

	@Override
	public UserSiteResponse createSubUser(SubUserRequest arg0) {
		return null;
	}

	@Override
	public UserSiteResponse updateSubUser(UpdateSubUserRequest request) {
		// The single stored details object is overwritten whatever user site id the request names.
		mDetails.setPermissions(request.getPermissions());
		mUserNotificationTargets = request.getNotificationTargets();
		mDetails.setFirstName(request.getFirstName());
		mDetails.setLastName(request.getLastName());
		mDetails.setUserName(request.getUsername());
		mDetails.setUserCode(request.getUserCode());
		mDetails.setPhone(request.getPhone());
		mDetails.setEmail(request.getEmail());

		UserSiteResponse result = new UserSiteResponse();
		// Also update inside the mUserSites list
		for (int i = 0; i < mUserSites.size(); i++) {
			UserSite site = (UserSite) mUserSites.get(i);
			if (site.getUserSiteId().getLongId() == request.getUserSiteId()) {
				site.setPermissions(request.getPermissions());
				site.setFirstName(request.getFirstName());
				site.setLastName(request.getLastName());
				site.setUserName(request.getUsername());
				// The site's code is chosen by matching a code id against the request's user code.
				// With no match the site keeps its previous code, while mDetails above takes the
				// raw request value.
				for (SecurityPanelUserCode code : (List<SecurityPanelUserCode>) mSecurityPanelUserCodes) {
					if (code.getUserCodeId().equals(request.getUserCode())) {
						site.setUserCode(code);
						break;
					}
				}
				site.setPhone(request.getPhone());
				site.setEmail(request.getEmail());
				mUserSites.set(i, site);
				// The notification targets come from the request, as stored a few lines above.
				result.setUserSite(new UserSiteFullInfo(site, mUserNotificationTargets));
				break;
			}
		}

		result.setSuccess(true);
		return result;
	}

	@Override
	public MobileHomeServiceResponse changeSubUserStatus(long paramLong, UserStatus paramUserStatus) {
		return null;
	}

	@Override
	public GatewayConrollerInfoResponse getGatewayConrollerInfo(long paramLong) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse runZwaveControllerAdvancedCommand(long paramLong,
			ZwaveControllerCommanType paramZwaveControllerCommanType) {
		return null;
	}

	@Override
	public VideoSessionInProgressResponse getVideoSessionInProgressByCameraId(long paramLong) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse approvePrivacyPolicy(String paramString) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse setInitialApprovals(InitialApprovalsRequest paramInitialApprovalsRequest) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public AllSiteUsersResponse getAllSiteUsers(long siteId) {
		AllSiteUsersResponse response = new AllSiteUsersResponse();
		response.setSuccess(true);
		List<UserSiteFullInfo> siteUsers = new ArrayList<UserSiteFullInfo>();
		for (UserSite site : (List<UserSite>) mUserSites) {
			if (site.getSite().getSiteId().getLongId() == siteId) {
				// Each entry is given an empty notification target list, not the stored targets.
				siteUsers.add(new UserSiteFullInfo(site, new ArrayList()));
			}
		}
		response.setUserSites(siteUsers);
		return response;
	}

	@Override
	public AllUserSitesResponse getAllUserSites(String userName) {
		AllUserSitesResponse response = new AllUserSitesResponse();
		response.setSuccess(true);
		// Returns every stored user site whatever user name is passed.
		response.setUserSites(mUserSites);
		return response;
	}

	@Override
	public MobileHomeServiceResponse sendRegistrationEmail(String email, long paramLong) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public SwitchSiteMobileResponse switchSite(String paramString, long paramLong) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse updateSite(SiteRequest request) {
		boolean success = true;
		// The fault code is set on the response even when success is true. It starts as "0030" and
		// becomes "0012" only for a partly filled address.
		String errorCode = "0030";
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();

		// All fields must be empty, or all must be filled...
		Address address = request.getAddress();
		// Every address field must be non-null, since length() is called on each. Example: only
		// the city filled gives failure with "0012". All five empty gives success and the empty
		// address is stored.
		if (address.getFirstAddressLine().length() > 0 ||
				address.getCity().length() > 0 ||
				address.getState().length() > 0 ||
				address.getPostCode().length() > 0 ||
				address.getCountry().length() > 0) {
			success = address.getFirstAddressLine().length() > 0 &&
					address.getCity().length() > 0 &&
					address.getState().length() > 0 &&
					address.getPostCode().length() > 0 &&
					address.getCountry().length() > 0;
			if (!success) {
				errorCode = "0012";
			}
		}
		response.setSuccess(success);
		response.setFaultCode(errorCode);
		if (success) {
			// The site id must already be a key in mSites, otherwise details is null here.
			SiteDetails details = (SiteDetails) mSites.get(request.getSite().getSiteId().getLongId());
			details.setAddress(address);
			details.setAbbrLabel(request.getSite().getAbbrLabel());
			details.setSiteLabel(request.getSite().getSiteLabel());
		}
		return response;
	}

	@Override
	public SiteDetailsResponse getSiteDetails(long siteId) {
		SiteDetailsResponse response = new SiteDetailsResponse();
		response.setSuccess(true);
		// Null details with success true when the site id was never stored.
		response.setSiteDetails((SiteDetails) mSites.get(siteId));
		return response;
	}

	@Override
	public UserExternalScenariosResponse getUserExternalScenarios(long paramLong) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse homeBoxActivate(HomeBoxActivateRequest paramHomeBoxActivateRequest) {
		return null;
	}

	@Override
	public SiteGatewayDetailsResponse getCustomerGatewayDetailsBySiteId(long paramLong) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse renameRecordedVideo(RenameRecordedVideoRequest request) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(false);
		// The search runs from the end, so if ids repeat the last-added record is renamed. Success
		// stays false when no record has the id.
		for (int i = mRecords.size() - 1; i >= 0; i--) {
			VideoRecord record = (VideoRecord) mRecords.get(i);
			if (request.getRecordedVideoId() == record.getId().getLongId()) {
				((VideoRecord) mRecords.get(i)).setRecordingName(request.getRecordedVideoName());
				response.setSuccess(true);
				break;
			}
		}
		return response;
	}

}
