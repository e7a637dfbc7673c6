package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.SiteHolder;
import com.zaldevo.ch.mobile.android.error.HomeServiceException;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.ConnectivityFactory.MobileAuthenticationData;
import com.caucho.hessian.client.HessianConnection;
import com.mellano.ch.api.gateway.CameraCommand;
import com.mellano.ch.api.gateway.GatewayWPSMode;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.AuthDetails;
import com.mellano.ch.api.model.CameraVideoQuality;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.ImageSession;
import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.Site;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.WifiSettings;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.GatewayPairingMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;
import com.mellano.ch.mobile.api.IMobileAuthenticationService;
import com.mellano.ch.mobile.api.IMobileHomeService;
import com.mellano.ch.mobile.api.IPublicPlatformService;
import com.mellano.ch.mobile.api.model.AssignDeviceUsernameRequest;
import com.mellano.ch.mobile.api.model.AuthenticationRequest;
import com.mellano.ch.mobile.api.model.AvailableCodesRequest;
import com.mellano.ch.mobile.api.model.CameraAdvancedSettingsRequest;
import com.mellano.ch.mobile.api.model.ChangePasswordRequest;
import com.mellano.ch.mobile.api.model.ChangeSecurityQuestionsRequest;
import com.mellano.ch.mobile.api.model.DeviceAdvancedSettingsRequest;
import com.mellano.ch.mobile.api.model.EnergyInstantPowerSummaryRequest;
import com.mellano.ch.mobile.api.model.GetHistoryRequest;
import com.mellano.ch.mobile.api.model.InitialApprovalsRequest;
import com.mellano.ch.mobile.api.model.MobileHomeMeasurementsRequest;
import com.mellano.ch.mobile.api.model.NotificationTarget;
import com.mellano.ch.mobile.api.model.NotificationTargetRequest;
import com.mellano.ch.mobile.api.model.NotificationTargets;
import com.mellano.ch.mobile.api.model.NotificationTargetsRequest;
import com.mellano.ch.mobile.api.model.ProductMetadataSetRequest;
import com.mellano.ch.mobile.api.model.RenameRecordedVideoRequest;
import com.mellano.ch.mobile.api.model.ResetMobileRequest;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioExecutionCommand;
import com.mellano.ch.mobile.api.model.SecondaryWifiSettingsRequest;
import com.mellano.ch.mobile.api.model.SecurityDeviceBypassRequest;
import com.mellano.ch.mobile.api.model.SecurityPanelUserCodesRequest;
import com.mellano.ch.mobile.api.model.SetPairingModeRequest;
import com.mellano.ch.mobile.api.model.SetPersonalDetailsRequest;
import com.mellano.ch.mobile.api.model.SiteRequest;
import com.mellano.ch.mobile.api.model.SubUserRequest;
import com.mellano.ch.mobile.api.model.UpdateSubUserRequest;
import com.mellano.ch.mobile.api.model.VideoRecordsRequest;
import com.mellano.ch.mobile.api.model.response.AllAvailableWifiDetailsResponse;
import com.mellano.ch.mobile.api.model.response.AllSiteUsersResponse;
import com.mellano.ch.mobile.api.model.response.AuthenticationResponse;
import com.mellano.ch.mobile.api.model.response.AvailableCodesResponse;
import com.mellano.ch.mobile.api.model.response.CameraAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.CamerasWifiStatusResponse;
import com.mellano.ch.mobile.api.model.response.CustomerVerticalsResponse;
import com.mellano.ch.mobile.api.model.response.DeviceAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.DeviceAttributesResponse;
import com.mellano.ch.mobile.api.model.response.DevicesAttributesResponse;
import com.mellano.ch.mobile.api.model.response.DevicesByProductGroupResponse;
import com.mellano.ch.mobile.api.model.response.GatewayArmingModeResponse;
import com.mellano.ch.mobile.api.model.response.GatewayPairingModeResponse;
import com.mellano.ch.mobile.api.model.response.GatewayScenarioResponse;
import com.mellano.ch.mobile.api.model.response.GatewayScenariosResponse;
import com.mellano.ch.mobile.api.model.response.HistoryResponse;
import com.mellano.ch.mobile.api.model.response.HomeDeviceResponse;
import com.mellano.ch.mobile.api.model.response.ImageSnapshotResponse;
import com.mellano.ch.mobile.api.model.response.MobileHomeServiceResponse;
import com.mellano.ch.mobile.api.model.response.MobilePushBadgeResponse;
import com.mellano.ch.mobile.api.model.response.MobilePushHistoryResponse;
import com.mellano.ch.mobile.api.model.response.MobileViewOnDemandResponse;
import com.mellano.ch.mobile.api.model.response.NotificationCategoriesAndTargetTypesResponse;
import com.mellano.ch.mobile.api.model.response.NotificationTargetsResponse;
import com.mellano.ch.mobile.api.model.response.PairingProgressStatusResponse;
import com.mellano.ch.mobile.api.model.response.ProductMetadataSetResponse;
import com.mellano.ch.mobile.api.model.response.PropertyAttributesResponse;
import com.mellano.ch.mobile.api.model.response.SecurityDevicesHavingAdvancedSettingsResponse;
import com.mellano.ch.mobile.api.model.response.SecurityPanelUserCodesResponse;
import com.mellano.ch.mobile.api.model.response.SecurityQuestionsResponse;
import com.mellano.ch.mobile.api.model.response.SiteDetailsResponse;
import com.mellano.ch.mobile.api.model.response.UserSiteResponse;
import com.mellano.ch.mobile.api.model.response.VideoSessionInProgressResponse;
import com.mellano.ch.notification.MobilePushUserID;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * The app's access to the CH back end. It holds the login data and the session of the current
 * user, site and gateway, and runs every call to the mobile services either directly or through
 * executor / executorAsync, which report the outcome in an M2MBoxResponse.
 * In this demo build the services are the mock ones.
 */
public class M2MBox {

	/** The demo build answers every call from the mock services. */
	public static boolean mIsMockData = true;

	/** Set when the server URL is https; image URLs are then used as they are. */
	public static boolean mIsSecureMode = false;

	public static boolean mScreenshotMode = false;

	/** Cleared once the user has confirmed the password in this session. */
	public static boolean mIsBypassPasswordConfirmationRequired = true;

	/** Locale of the texts and dates shown by the app. */
	public static Locale mLocale = Locale.getDefault();

	public static long mUserInteractionTime = 0;

	public static long mLastUserInteractionTime = 0;

	/** Whether the gateway of the current site is connected, as last checked. */
	private static boolean mBoxConnected = false;

	private Context mContext;

	private ConnectivityFactory mConnectivityFactory = null;

	/** Open server connections by the name of the thread using them. */
	private HashMap mUrlConnections = new HashMap();

	private String mServerUrl = null;

	private IMobileAuthenticationService mAuthenticationService = null;

	private IMobileHomeService mHomeService = null;

	private IPublicPlatformService mPublicPlatformService = null;

	private String mUserName = null;

	private String mPassword = null;

	private AuthDetails mAuthDetails = null;

	private long mSiteId = -1;

	private long mGatewayId = -1;

	private CustomerGatewayDetails mGatewayDetails = null;

	private boolean mConnected = false;

	private boolean mBackgroundSession = false;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public M2MBox(Context context) {
		mContext = context.getApplicationContext();
		setServerUrl(mContext);
		if (mIsMockData) {
			mAuthenticationService = new MockMobileAuthenticationService(mContext);
			mPublicPlatformService = new MockMobilePublicPlatformService(mContext);
		} else {
			mConnectivityFactory = new HessianConnectivityFactory();
		}
	}

	/**
	 * Constructor for a session of its own, with the given login data.
	 * 
	 * @param context
	 * @param userName
	 * @param password
	 */
	public M2MBox(Context context, String userName, String password) {
		this(context);
		setLoginData(userName, password);
	}

	public void setLoginData(String userName, String password) {
		mUserName = userName;
		mPassword = password;
	}

	/**
	 * A background session leaves the app's shared state (box connection) untouched.
	 */
	public void flagAsBackgroundSession() {
		mBackgroundSession = true;
	}

	/**
	 * Reads the server URL from raw/connection.
	 */
	public void setServerUrl(Context context) {
		String url = readConnectionProperty(context, "server.url");
		if (url != null) {
			mServerUrl = url;
			mIsSecureMode = url.startsWith("https");
		}
	}

	/**
	 * Switches to the fallback server of raw/connection, if there is one and it is not already in
	 * use.
	 * 
	 * @return true when the next connect goes to the fallback server
	 */
	public boolean switchToFallbackUrl(Context context) {
		String url = readConnectionProperty(context, "server.url.fallback");
		if (url == null || url.equals(mServerUrl)) {
			return false;
		}
		mServerUrl = url;
		mIsSecureMode = url.startsWith("https");
		return true;
	}

	private static String readConnectionProperty(Context context, String key) {
		Properties props = new Properties();
		try {
			InputStream configFile = context.getResources().openRawResource(R.raw.connection);
			try {
				props.load(configFile);
			} finally {
				configFile.close();
			}
		} catch (Exception e) {
			return null;
		}
		return props.getProperty(key);
	}

	private Object createService(Class cls, MobileAuthenticationData authenticationData) throws MalformedURLException {
		return mConnectivityFactory.createServiceConnection(mContext, cls,
				mServerUrl + cls.getSimpleName().substring(1), authenticationData, mUrlConnections);
	}

	/**
	 * Logs in with the login data and opens the session.
	 * 
	 * @return false when the login was refused
	 * @throws HomeServiceException the server reported a fault
	 */
	public boolean connect() throws HomeServiceException {
		return login(null, true);
	}

	/**
	 * Logs in with the login data and opens the session on the given site.
	 * 
	 * @param siteId site to work on, or null for the site the user visited last
	 * @param refreshState whether to check the gateway connection afterwards
	 * @return false when the login was refused
	 * @throws HomeServiceException the server reported a fault
	 * @throws SocketTimeoutException the server did not answer in time
	 */
	public boolean connect(Long siteId, boolean refreshState) throws HomeServiceException, SocketTimeoutException {
		try {
			return login(siteId, refreshState);
		} catch (UndeclaredThrowableException e) {
			if (e.getCause() instanceof SocketTimeoutException) {
				throw (SocketTimeoutException) e.getCause();
			}
			throw e;
		}
	}

	private boolean login(Long siteId, boolean refreshState) throws HomeServiceException {
		mConnected = false;
		try {
			if (!mIsMockData) {
				mAuthenticationService = (IMobileAuthenticationService) createService(IMobileAuthenticationService.class, null);
				mPublicPlatformService = (IPublicPlatformService) createService(IPublicPlatformService.class, null);
			}

			AuthenticationRequest request = new AuthenticationRequest();
			request.setUsername(mUserName);
			request.setPassword(mPassword);
			AuthenticationResponse response = mAuthenticationService.authentify(request);
			if (response == null) {
				return false;
			}
			if (!response.isSuccess()) {
				if (response.getFaultCode() != null) {
					throw new HomeServiceException(response);
				}
				return false;
			}

			mAuthDetails = response.getAuthenticationDetails();
			if (mIsMockData) {
				mHomeService = new MockMobileHomeService(mContext);
			} else {
				MobileAuthenticationData authenticationData = new MobileAuthenticationData();
				authenticationData.userName = mUserName;
				authenticationData.securityToken = mAuthDetails.getSecurityToken();
				mHomeService = (IMobileHomeService) createService(IMobileHomeService.class, authenticationData);
			}
		} catch (MalformedURLException e) {
			return false;
		}

		Site site = mAuthDetails.getLastVisitedSite();
		mSiteId = (site != null && site.getSiteId() != null) ? site.getSiteId().getLongId() : -1;
		if (siteId != null && siteId.longValue() != mSiteId) {
			MobileHomeServiceResponse switched = mHomeService.switchSite(mUserName, siteId.longValue());
			if (switched != null && !switched.isSuccess()) {
				return false;
			}
			mSiteId = siteId.longValue();
		}
		mGatewayDetails = null;
		mConnected = true;
		if (!mBackgroundSession) {
			mIsBypassPasswordConfirmationRequired = true;
			// the site the app now works on, as the home and settings screens name it
			SiteDetailsResponse details = mHomeService.getSiteDetails(mSiteId);
			SiteHolder.getInstance().setSite(details != null && details.getSiteDetails() != null ? details.getSiteDetails() : site);
		}
		if (refreshState) {
			getErrorCode(true, true, 30);
		}
		return true;
	}

	/**
	 * Closes the session.
	 */
	public void disconnect() {
		mConnected = false;
		mAuthDetails = null;
		mHomeService = null;
		mGatewayDetails = null;
		if (!mBackgroundSession) {
			mBoxConnected = false;
		}
	}

	/**
	 * Forgets the session data.
	 * 
	 * @param resetSnapshot whether the cached gateway state goes too
	 */
	public void reset(boolean resetSnapshot) {
		disconnect();
		mUserName = null;
		mPassword = null;
		mSiteId = -1;
		mGatewayId = -1;
		if (resetSnapshot) {
			GatewaySnapshot.reset();
		}
	}

	public boolean isConnected() {
		return mConnected;
	}

	/**
	 * @return whether the gateway of the current site was connected at the last check
	 */
	public static boolean isBoxConnected() {
		return mBoxConnected;
	}

	/**
	 * Checks the network and the gateway connection.
	 * 
	 * @param checkNetwork whether the network must be available
	 * @param checkBox whether the gateway connection is checked again
	 * @param errorCode code returned when both are fine
	 * @return 31 without network, 32 when the gateway is not connected, else errorCode
	 */
	public int getErrorCode(boolean checkNetwork, boolean checkBox, int errorCode) {
		if (checkNetwork && !UiUtils.initialized) {
			return 31;
		}
		if (checkBox) {
			boolean connected;
			try {
				CustomerDevice homeBox = getHomeBox();
				connected = homeBox != null && homeBox.isActive();
			} catch (Exception e) {
				connected = false;
			}
			if (!mBackgroundSession) {
				mBoxConnected = connected;
			}
			if (!connected) {
				return 32;
			}
		}
		return errorCode;
	}

	/**
	 * Runs the call now, on the calling thread.
	 * 
	 * @param checkBoxConnection whether the call needs network and a connected gateway
	 * @param callback the call
	 * @return the response of the call; a failed call has mSuccess false and its error code
	 */
	public M2MBoxResponse executor(boolean checkBoxConnection, M2MBoxCallback callback) {
		M2MBoxResponse response = null;
		if (checkBoxConnection) {
			int errorCode = !UiUtils.initialized ? 31 : (!mBoxConnected ? 32 : 30);
			if (errorCode != 30) {
				response = new M2MBoxResponse();
				response.mErrorCode = errorCode;
				return response;
			}
		}
		try {
			response = callback.execute();
		} catch (Throwable e) {
			response = new M2MBoxResponse();
			response.mErrorCode = getErrorCode(e);
		}
		if (response == null) {
			response = new M2MBoxResponse();
		}
		return response;
	}

	/**
	 * Runs the call on a thread of its own and hands the response to onExecutionFinished on the
	 * main thread.
	 */
	public void executorAsync(boolean checkBoxConnection, M2MBoxAsyncCallback callback) {
		new Thread(new ExecutorRunnable(this, checkBoxConnection, callback, new Handler(Looper.getMainLooper()))).start();
	}

	/**
	 * Error code of a failed call: 61 for a timeout, 33 when the server cannot be reached, 46 for
	 * anything else.
	 */
	private static int getErrorCode(Throwable e) {
		if (e instanceof M2MBoxException) {
			return ((M2MBoxException) e).getErrorCode();
		}
		for (Throwable cause = e; cause != null; cause = cause.getCause()) {
			if (cause instanceof SocketTimeoutException) {
				return 61;
			}
			if (cause instanceof IOException) {
				return 33;
			}
			if (cause.getCause() == cause) {
				break;
			}
		}
		return 46;
	}

	/**
	 * Aborts the server connection the named thread is waiting on.
	 */
	public void closeConnection(String connectionName) {
		Object connection;
		synchronized (mUrlConnections) {
			connection = mUrlConnections.remove(connectionName);
		}
		if (connection instanceof HessianConnection) {
			try {
				((HessianConnection) connection).destroy();
			} catch (IOException e) {
				// the connection is gone either way
			}
		}
	}

	/**
	 * @return the Authorization header value of the current session
	 */
	public String getBasicAuth() {
		String token = mAuthDetails != null ? mAuthDetails.getSecurityToken() : null;
		String credentials = mUserName + ":" + token;
		return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
	}

	public AuthDetails getAuthDetails() {
		return mAuthDetails;
	}

	public String getCurrentUserName() {
		return mUserName;
	}

	public boolean isCurrentUserName(String userName) {
		return mUserName != null && mUserName.equals(userName);
	}

	public boolean isMainUser() {
		return mAuthDetails != null && mUserName != null && mUserName.equals(mAuthDetails.getSiteMainUser());
	}

	public boolean isPasswordMatch(String password) {
		return mPassword != null && mPassword.equals(password);
	}

	public boolean isCurrentSite(long siteId) {
		return mSiteId == siteId;
	}

	public boolean isCurrentUserSite(long userSiteId) {
		return mAuthDetails != null && mAuthDetails.getUserSiteId() == userSiteId;
	}

	/**
	 * @return the gateway of the current site, -1 when there is none
	 */
	public long getGatewayId() {
		return mGatewayId;
	}

	/**
	 * Asks the server for the user's gateway and keeps it as the current one.
	 * 
	 * @return the gateway id, -1 when the user has no gateway
	 */
	public long getGatewayId(String userName) {
		mGatewayId = mHomeService.getGatewayId(userName);
		return mGatewayId;
	}

	/**
	 * @return the gateway details last read by getBoxDetails, or null
	 */
	public CustomerGatewayDetails getLatestGatewayDetails() {
		return mGatewayDetails;
	}

	/**
	 * @return the time zone of the gateway, or null when not known
	 */
	public String getTimeZone() {
		return mGatewayDetails != null ? mGatewayDetails.getTimeZone() : null;
	}

	/**
	 * @return the gateway device of the current site, or null
	 */
	public CustomerDevice getHomeBox() {
		DevicesByProductGroupResponse result = mHomeService.getDevicesByProductGroup(mSiteId, ProductGroup.Box);
		if (result != null && result.getCustomerDevices() != null && result.getCustomerDevices().size() > 0) {
			return result.getCustomerDevices().get(0);
		}
		return null;
	}

	/**
	 * Copies success and fault of a service result; a missing result is a failure.
	 */
	private static M2MBoxResponse toResponse(MobileHomeServiceResponse result) {
		M2MBoxResponse response = new M2MBoxResponse();
		if (result != null) {
			response.mSuccess = result.isSuccess();
			response.mFaultCode = result.getFaultCode();
			response.mFaultDescription = result.getFaultDescription();
		}
		return response;
	}

	/**
	 * A response whose content is the given result of a call that always succeeds.
	 */
	private static M2MBoxResponse toResponse(Object content) {
		M2MBoxResponse response = new M2MBoxResponse();
		response.mSuccess = true;
		response.mResponse = content;
		return response;
	}

	/* ______________________________ Gateway _______________________________ */

	/**
	 * @param refresh false returns the details already read, if any
	 * @return mResponse: CustomerGatewayDetails
	 */
	public M2MBoxResponse getBoxDetails(boolean refresh) {
		if (!refresh && mGatewayDetails != null) {
			return toResponse(mGatewayDetails);
		}
		CustomerGatewayDetails details = mHomeService.getCustomerGatewayDetails(mSiteId);
		if (details != null) {
			mGatewayDetails = details;
		}
		M2MBoxResponse response = toResponse(details);
		response.mSuccess = details != null;
		return response;
	}

	/**
	 * @return mResponse: BuildVersionResponse
	 */
	public M2MBoxResponse getBuildVersion() {
		return toResponse((Object) mAuthenticationService.getBuildVersion());
	}

	/**
	 * @return mResponse: List of PropertyAttribute
	 */
	public M2MBoxResponse getPropertyAttributes() {
		PropertyAttributesResponse result = mPublicPlatformService.getConfigurationProperties();
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getProperty();
		}
		return response;
	}

	public M2MBoxResponse isInMaintenance() {
		return toResponse(mHomeService.isInMaintenance(mSiteId));
	}

	public M2MBoxResponse startMaintenanceMode() {
		return toResponse(mHomeService.startMaintenanceMode(mSiteId));
	}

	public M2MBoxResponse stopMaintenanceMode() {
		return toResponse(mHomeService.stopMaintenanceMode(mSiteId));
	}

	public M2MBoxResponse synchronizeDevices() {
		return toResponse(mHomeService.synchronizeDevices(mSiteId));
	}

	public M2MBoxResponse setGatewayTimezone(String timezone) {
		M2MBoxResponse response = toResponse(mHomeService.setGatewayTimezone(mGatewayId, timezone));
		if (response.mSuccess && mGatewayDetails != null) {
			mGatewayDetails.setTimeZone(timezone);
		}
		return response;
	}

	/**
	 * @return mResponse: GatewayWPSStatusResponse
	 */
	public M2MBoxResponse getWPSStatus() {
		MobileHomeServiceResponse result = mHomeService.getWPSStatus(mGatewayId);
		M2MBoxResponse response = toResponse(result);
		response.mResponse = result;
		return response;
	}

	public M2MBoxResponse setWPSMode(GatewayWPSMode mode) {
		return toResponse(mHomeService.setWPSMode(mGatewayId, mode));
	}

	/**
	 * @return mResponse: AllAvailableWifiDetailsResponse
	 */
	public M2MBoxResponse getAllAvailableWifiConnections() {
		AllAvailableWifiDetailsResponse result = mHomeService.getAllAvailableWifiConnections(mSiteId);
		M2MBoxResponse response = toResponse(result);
		response.mResponse = result;
		return response;
	}

	public M2MBoxResponse configureSecondaryWifiSettings(WifiSettings settings) {
		SecondaryWifiSettingsRequest request = new SecondaryWifiSettingsRequest();
		request.setGatewayId(mGatewayId);
		request.setSecondaryWifiSettings(settings);
		return toResponse(mHomeService.configureSecondaryWifiSettings(request));
	}

	/**
	 * @return mResponse: GatewayPairingMode
	 */
	public M2MBoxResponse getPairingMode() {
		GatewayPairingModeResponse result = mHomeService.getPairingMode(mGatewayId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getPairingMode();
		}
		return response;
	}

	public M2MBoxResponse setPairingMode(GatewayPairingMode mode) {
		return setPairingMode(mode, false);
	}

	public M2MBoxResponse setPairingMode(GatewayPairingMode mode, boolean latchkey) {
		SetPairingModeRequest request = new SetPairingModeRequest();
		request.setGatewayId(mGatewayId);
		request.setMode(mode);
		request.setLatchkey(latchkey);
		return toResponse(mHomeService.setPairingMode(request));
	}

	/**
	 * @return mResponse: ProgressStatus
	 */
	public M2MBoxResponse getPairingProgressStatus() {
		PairingProgressStatusResponse result = mHomeService.getPairingProgressStatus(mGatewayId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getProgressStatus();
		}
		return response;
	}

	/**
	 * @return mResponse: HomeDevice, null while no device was paired
	 */
	public M2MBoxResponse getNewDeviceAfterPairing() {
		HomeDeviceResponse result = mHomeService.getNewDeviceAfterPairing(mSiteId, mGatewayId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getHomeDevice();
		}
		return response;
	}

	/* ______________________________ Partitions _______________________________ */

	/**
	 * Arms or disarms the partition; a partition without id stands for all partitions.
	 */
	public M2MBoxResponse setArmingMode(ArmingPartition partition) {
		return toResponse(mHomeService.setGatewayPartitionArmingMode(mSiteId, partition));
	}

	/**
	 * @return mResponse: ArmingPartition with its current arming mode
	 */
	public M2MBoxResponse getArmingMode(ArmingPartition partition) {
		GatewayArmingModeResponse result = mHomeService.getGatewayPartitionArmingMode(mSiteId, partition);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getPartition();
		}
		return response;
	}

	public M2MBoxResponse updateGatewayPartitions(ArmingPartition partition) {
		List<ArmingPartition> partitions = new ArrayList<ArmingPartition>();
		partitions.add(partition);
		return toResponse(mHomeService.updateGatewayPartitions(mSiteId, partitions));
	}

	/* ______________________________ Devices _______________________________ */

	/**
	 * @return mResponse: List of CustomerDevice
	 */
	public M2MBoxResponse getDevices() {
		CustomerDevice[] devices = mHomeService.getDevices(mSiteId);
		M2MBoxResponse response = toResponse(devices != null ? new ArrayList(Arrays.asList(devices)) : null);
		response.mSuccess = devices != null;
		return response;
	}

	/**
	 * @param productGroup the group
	 * @param activeOnly whether inactive devices are left out
	 * @return mResponse: List of CustomerDevice
	 */
	public M2MBoxResponse getDevicesByProductGroup(ProductGroup productGroup, boolean activeOnly) {
		DevicesByProductGroupResponse result = mHomeService.getDevicesByProductGroup(mSiteId, productGroup);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			List<CustomerDevice> devices = new ArrayList<CustomerDevice>();
			if (result.getCustomerDevices() != null) {
				for (CustomerDevice device : result.getCustomerDevices()) {
					if (!activeOnly || device.isActive()) {
						devices.add(device);
					}
				}
			}
			response.mResponse = devices;
		}
		return response;
	}

	/**
	 * @return mResponse: CustomerDevice, null when the gateway does not know the device
	 */
	public M2MBoxResponse getDeviceByID(long deviceId) {
		return toResponse(mHomeService.getDevice(deviceId));
	}

	public M2MBoxResponse removeDevice(long deviceId) {
		return toResponse(mHomeService.removeDevice(deviceId));
	}

	/**
	 * Sets the status, then reads the device back.
	 * 
	 * @return mResponse: the CustomerDevice after the change
	 */
	public M2MBoxResponse setNewDeviceStatus(Long deviceId, DeviceStatus status) {
		M2MBoxResponse response = new M2MBoxResponse();
		response.mSuccess = mHomeService.setDeviceStatus(deviceId.longValue(), status);
		if (response.mSuccess) {
			response.mResponse = mHomeService.getDevice(deviceId.longValue());
		}
		return response;
	}

	/**
	 * @return mResponse: List of DeviceAttribute
	 */
	public M2MBoxResponse getDeviceAttribute(Long deviceId) {
		DeviceAttributesResponse result = mHomeService.getDeviceAttributes(deviceId.longValue());
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getDeviceAtrribute();
		}
		return response;
	}

	/**
	 * @return mResponse: List of DeviceAttributes
	 */
	public M2MBoxResponse getDevicesAttributes(List deviceIds, List attributeNames) {
		DevicesAttributesResponse result = mHomeService.getDevicesAttributes(deviceIds, attributeNames);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getListDeviceAtrributes();
		}
		return response;
	}

	public M2MBoxResponse setDeviceAttributes(long deviceId, DeviceAttribute[] attributes) {
		return toResponse(mHomeService.setDeviceAttributes(deviceId, attributes));
	}

	public M2MBoxResponse assignDeviceUserName(long deviceId, String userName) {
		AssignDeviceUsernameRequest request = new AssignDeviceUsernameRequest();
		request.setGatewayId(mGatewayId);
		request.setDeviceId(deviceId);
		request.setUsername(userName);
		return toResponse(mHomeService.assignDeviceUsername(request));
	}

	public M2MBoxResponse setSecurityDeviceBypass(SecurityDeviceBypassRequest request) {
		return toResponse(mHomeService.setSecurityDeviceBypass(request));
	}

	/**
	 * @return mResponse: List of Id of the security devices that have advanced settings
	 */
	public M2MBoxResponse getSecurityDevicesHavingAdvancedSettings() {
		SecurityDevicesHavingAdvancedSettingsResponse result = mHomeService.getSecurityDevicesHavingAdvancedSettings(mSiteId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getSecurityDeviceIdList();
		}
		return response;
	}

	/**
	 * @return mResponse: List of SecurityPanelConfiguration
	 */
	public M2MBoxResponse getSecurityDeviceAdvancedSettings(Long deviceId) {
		DeviceAdvancedSettingsResponse result = mHomeService.getSecurityDeviceAdvancedSettings(mSiteId, deviceId.longValue());
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getDeviceAdvancedSettings();
		}
		return response;
	}

	public M2MBoxResponse updateSecurityDeviceAdvancedSettings(long deviceId, List settings) {
		DeviceAdvancedSettingsRequest request = new DeviceAdvancedSettingsRequest();
		request.setGatewayId(mGatewayId);
		request.setDeviceId(deviceId);
		request.setDeviceAdvancedSettings(settings);
		return toResponse(mHomeService.updateSecurityDeviceAdvancedSettings(request));
	}

	/**
	 * @return mResponse: List of SecurityPanelUserCode
	 */
	public M2MBoxResponse getSecurityPanelUserCodes() {
		SecurityPanelUserCodesResponse result = mHomeService.getSecurityPanelUserCodes(mSiteId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getSecurityPanelUserCodes();
		}
		return response;
	}

	public M2MBoxResponse updateSecurityPanelUserCodes(List userCodes) {
		SecurityPanelUserCodesRequest request = new SecurityPanelUserCodesRequest();
		request.setSecurityPanelUserCodes(userCodes);
		return toResponse(mHomeService.updateSecurityPanelUserCodes(request));
	}

	/**
	 * @return mResponse: List of AvailableCodesResponse.AvailableCode
	 */
	public M2MBoxResponse getAvailableUserCodes() {
		AvailableCodesRequest request = new AvailableCodesRequest();
		request.setGatewayId(mGatewayId);
		AvailableCodesResponse result = mHomeService.getAvailableUserCodes(request);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getAvailableCodes();
		}
		return response;
	}

	/**
	 * @return mResponse: List of CameraVideoQuality
	 */
	public M2MBoxResponse getCameraAdvancedSettings(Long deviceId) {
		CameraAdvancedSettingsResponse result = mHomeService.getCameraAdvancedSettings(mSiteId, deviceId.longValue());
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getCameraVideoQualityDetails();
		}
		return response;
	}

	public M2MBoxResponse updateCameraAdvancedSettings(long deviceId, CameraVideoQuality quality, boolean recordOnAlert) {
		CameraAdvancedSettingsRequest request = new CameraAdvancedSettingsRequest();
		request.setGatewayId(mGatewayId);
		request.setDeviceId(deviceId);
		request.setCameraVideoQuality(quality);
		request.setRecordingCameraOnAlert(recordOnAlert);
		return toResponse(mHomeService.updateCameraAdvancedSettings(request));
	}

	/**
	 * @return mResponse: List of WifiStatusDetails
	 */
	public M2MBoxResponse getCamerasWifiStatus() {
		CamerasWifiStatusResponse result = mHomeService.getCamerasWifiStatus(mSiteId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getWifiStatusDetails();
		}
		return response;
	}

	/**
	 * @return mResponse: ViewOnDemandMode of the site
	 */
	public M2MBoxResponse getViewOnDemandMode() {
		MobileViewOnDemandResponse result = mHomeService.getViewOnDemandMode(mSiteId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getViewOnDemandMode();
		}
		return response;
	}

	/**
	 * @return mResponse: List of ProductMetadata
	 */
	public M2MBoxResponse getProductMetadataSet(ProductMetadataSetRequest request) {
		ProductMetadataSetResponse result = mHomeService.getProductMetadataSet(request);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getProductMetadatas();
		}
		return response;
	}

	/* ______________________________ Energy _______________________________ */

	/**
	 * @return mResponse: EnergyInstantPowerSummaryResponse
	 */
	public M2MBoxResponse getEnergyInstantPower(EnergyInstantPowerSummaryRequest request) {
		MobileHomeServiceResponse result = mHomeService.getEnergyInstantPower(request);
		M2MBoxResponse response = toResponse(result);
		response.mResponse = result;
		return response;
	}

	public M2MBoxResponse resetEnergyInstantPower(String serial) {
		return toResponse(mHomeService.resetEnergyInstantPower(mGatewayId, serial));
	}

	/**
	 * @return mResponse: SingleValueMeasurementsResponse
	 */
	public M2MBoxResponse getSingleValueMeasurements(MobileHomeMeasurementsRequest request) {
		MobileHomeServiceResponse result = mHomeService.getSingleValueMeasurements(request);
		M2MBoxResponse response = toResponse(result);
		response.mResponse = result;
		return response;
	}

	/* ______________________________ Scenarios _______________________________ */

	/**
	 * @return mResponse: List of Scenario
	 */
	public M2MBoxResponse getAllScenarios() {
		GatewayScenariosResponse result = mHomeService.getAllGatewayScenarios(mGatewayId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getScenarios();
		}
		return response;
	}

	/**
	 * @return mResponse: Scenario
	 */
	public M2MBoxResponse getScenarioById(long scenarioId) {
		GatewayScenarioResponse result = mHomeService.getGatewayScenario(scenarioId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getScenario();
		}
		return response;
	}

	/**
	 * @return mResponse: the id of the new scenario, as a string
	 */
	public M2MBoxResponse createScenario(Scenario scenario) {
		scenario.setGatewayId(mGatewayId);
		M2MBoxResponse response = toResponse(mHomeService.createScenario(scenario));
		if (response.mSuccess) {
			response.mResponse = String.valueOf(scenario.getScenarioId());
		}
		return response;
	}

	public M2MBoxResponse updateScenario(Scenario scenario) {
		return toResponse(mHomeService.updateScenario(scenario));
	}

	public M2MBoxResponse updateScenarioStatus(Long scenarioId, ScenarioStatus status) {
		return toResponse(mHomeService.updateScenarioStatus(scenarioId.longValue(), status));
	}

	public M2MBoxResponse deleteScenario(Long scenarioId) {
		return toResponse(mHomeService.deleteScenario(scenarioId.longValue()));
	}

	public M2MBoxResponse sendScenarioExecutionCommand(Long scenarioId, ScenarioExecutionCommand command) {
		return toResponse(mHomeService.sendScenarioExecutionCommand(mGatewayId, scenarioId.longValue(), command));
	}

	public M2MBoxResponse triggerExternalScenarioEvent(long eventId) {
		return toResponse(mHomeService.triggerExternalScenarioEvent(mSiteId, eventId));
	}

	/* ______________________________ Cameras and recordings _______________________________ */

	/**
	 * @return mResponse: VideoSession
	 */
	public M2MBoxResponse startVideoStreaming(long cameraId, VideoStreamProtocol protocol) {
		VideoSession session = mHomeService.startVideoStreaming(cameraId, protocol);
		M2MBoxResponse response = toResponse(session);
		response.mSuccess = session != null;
		return response;
	}

	public M2MBoxResponse stopVideoStreaming(long cameraId, VideoSession session) {
		M2MBoxResponse response = new M2MBoxResponse();
		response.mSuccess = mHomeService.stopVideoStreaming(cameraId, session);
		return response;
	}

	/**
	 * @return mResponse: VideoSession of the record
	 */
	public M2MBoxResponse startVideoPlayback(Long recordId) {
		VideoSession session = mHomeService.startVideoPlayback(recordId.longValue(), VideoStreamProtocol.HLS);
		M2MBoxResponse response = toResponse(session);
		response.mSuccess = session != null;
		return response;
	}

	/**
	 * @return mResponse: the id of the recording, as a string
	 */
	public M2MBoxResponse startVideoRecording(long cameraId) {
		String recordId = mHomeService.startVideoRecording(cameraId, null);
		M2MBoxResponse response = toResponse(recordId);
		response.mSuccess = recordId != null;
		return response;
	}

	public M2MBoxResponse stopVideoRecording(long cameraId, String recordId) {
		M2MBoxResponse response = new M2MBoxResponse();
		response.mSuccess = mHomeService.stopVideoRecording(cameraId, null, recordId);
		return response;
	}

	/**
	 * @return mResponse: the name of the recording running on the camera, or null
	 */
	public M2MBoxResponse getCurrentRecordingId(long cameraId) {
		VideoSessionInProgressResponse result = mHomeService.getVideoSessionInProgressByCameraId(cameraId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess && result.getVideoSessionDetails() != null && result.getVideoSessionDetails().isRecording()) {
			response.mResponse = result.getVideoSessionDetails().getRecordingName();
		}
		return response;
	}

	/**
	 * @return mResponse: VideoSessionInProgress
	 */
	public M2MBoxResponse getVideoSessionInProgress(String userName) {
		VideoSessionInProgressResponse result = mHomeService.getVideoSessionInProgress(userName);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getVideoSessionDetails();
		}
		return response;
	}

	/**
	 * @return mResponse: the snapshot's URL, or the id of a drawable with the mock data
	 */
	public M2MBoxResponse getImageSnapshot(long cameraId) {
		ImageSnapshotResponse result = mHomeService.getImageSnapshot(cameraId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getUrl();
		}
		return response;
	}

	public M2MBoxResponse sendCameraCommand(long cameraId, CameraCommand command) {
		M2MBoxResponse response = new M2MBoxResponse();
		response.mSuccess = mHomeService.sendCameraCommand(cameraId, command);
		return response;
	}

	/**
	 * Asks the motion camera for a capture now.
	 */
	public M2MBoxResponse startMotionCameraViewOnDemand(Long deviceId) {
		return toResponse(mHomeService.startMotionCameraViewOnDemand(mSiteId, deviceId.longValue()));
	}

	public M2MBoxResponse saveImageSnapshot(Long cameraId) {
		return toResponse(mHomeService.saveImageSnapshot(cameraId.longValue()));
	}

	/**
	 * @return mResponse: the refreshed ImageSession
	 */
	public M2MBoxResponse refreshImageSession(ImageSession session) {
		ImageSession refreshed = mHomeService.refreshImageSession(session);
		M2MBoxResponse response = toResponse(refreshed);
		response.mSuccess = refreshed != null;
		return response;
	}

	/**
	 * @param maxResults number of records to read
	 * @param startIndex index of the first record
	 * @return mResponse: VideoRecordsResponse
	 */
	public M2MBoxResponse getVideoRecordingList(int maxResults, long startIndex) {
		VideoRecordsRequest request = new VideoRecordsRequest();
		request.setGatewayId(mGatewayId);
		request.setPagination(new PaginationInfo((int) startIndex, maxResults, true));
		MobileHomeServiceResponse result = mHomeService.getRecordedVideos(request);
		M2MBoxResponse response = toResponse(result);
		response.mResponse = result;
		return response;
	}

	public M2MBoxResponse renameVideoRecord(Long recordId, String name) {
		RenameRecordedVideoRequest request = new RenameRecordedVideoRequest();
		request.setRecordedVideoId(recordId.longValue());
		request.setRecordedVideoName(name);
		return toResponse(mHomeService.renameRecordedVideo(request));
	}

	public M2MBoxResponse deleteVideoRecords(List recordIds) {
		return toResponse(mHomeService.deleteVideoRecords(recordIds));
	}

	/* ______________________________ History and notifications _______________________________ */

	/**
	 * @return mResponse: List of HistoryEntry between the two dates
	 */
	public M2MBoxResponse getHistory(Date from, Date to) {
		GetHistoryRequest request = new GetHistoryRequest(mGatewayId, mLocale.toString());
		request.setStartDate(from);
		request.setEndDate(to);
		HistoryResponse result = mHomeService.getHistory(request);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getHistoryEntries();
		}
		return response;
	}

	/**
	 * @return mResponse: List of the last pushed messages
	 */
	public M2MBoxResponse getPushHistory(int numOfMessages) {
		MobilePushHistoryResponse result = mHomeService.getPushHistory(mUserName, numOfMessages);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getPushHistory();
		}
		return response;
	}

	/**
	 * @return mResponse: Integer, the number of unread pushed messages
	 */
	public M2MBoxResponse getPushMessageCounter() {
		MobilePushBadgeResponse result = mHomeService.getBadge(mUserName);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = Integer.valueOf(result.getBadge());
		}
		return response;
	}

	public M2MBoxResponse setPushMessageCounter(Integer count) {
		ResetMobileRequest request = new ResetMobileRequest();
		request.setUserName(mUserName);
		request.setPushMessageCounter(count.intValue());
		return toResponse(mHomeService.resetPushMessageCounter(request));
	}

	public M2MBoxResponse register(MobilePushUserID userId) {
		userId.setUserName(mUserName);
		userId.setGatewayId(mGatewayId);
		return toResponse(mHomeService.registerForPush(userId));
	}

	/**
	 * @return mResponse: List of EventNotificationTarget of the gateway
	 */
	public M2MBoxResponse getDestAlertList() {
		NotificationTargetsRequest request = new NotificationTargetsRequest();
		request.setGatewayId(mGatewayId);
		NotificationTargetsResponse result = mHomeService.getGatewayNotificationTargets(request);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getTargets();
		}
		return response;
	}

	public M2MBoxResponse updateDestAlertList(List targets) {
		List<NotificationTarget> notificationTargetList = new ArrayList<NotificationTarget>();
		for (EventNotificationTarget target : (List<EventNotificationTarget>) targets) {
			NotificationTarget notificationTarget = new NotificationTarget();
			notificationTarget.setTargetType(target.getMediaType());
			notificationTarget.setTarget(target.getMedia());
			notificationTarget.setNotificationCategory(target.getNotificationCategory());
			notificationTarget.setUserId(target.getUserId().getLongId());
			notificationTarget.setUserSiteId(target.getUserSiteId().getLongId());
			notificationTargetList.add(notificationTarget);
		}
		NotificationTargets notificationTargets = new NotificationTargets();
		notificationTargets.setGatewayId(mGatewayId);
		notificationTargets.setTargets(notificationTargetList);
		return toResponse(mHomeService.setGatewayNotificationTargets(notificationTargets));
	}

	/**
	 * @return mResponse: List of NotificationCategoryTargets
	 */
	public M2MBoxResponse getNotificationCategoriesAndTargetTypes() {
		NotificationCategoriesAndTargetTypesResponse result = mHomeService.getNotificationCategoriesAndTargetTypes(mGatewayId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getCategoryToTargets();
		}
		return response;
	}

	public M2MBoxResponse isValidNotificationTarget(EventNotificationTarget target) {
		NotificationTarget notificationTarget = new NotificationTarget();
		notificationTarget.setTargetType(target.getMediaType());
		notificationTarget.setTarget(target.getMedia());
		notificationTarget.setNotificationCategory(target.getNotificationCategory());
		List<NotificationTarget> targets = new ArrayList<NotificationTarget>();
		targets.add(notificationTarget);
		NotificationTargetRequest request = new NotificationTargetRequest();
		request.setGatewayId(mGatewayId);
		request.setNotificationTarget(targets);
		return toResponse(mHomeService.isValidNotificationTarget(request));
	}

	/* ______________________________ User and site _______________________________ */

	/**
	 * @return mResponse: UserPersonalDetailsResponse
	 */
	public M2MBoxResponse getUserPersonalDetails() {
		MobileHomeServiceResponse result = mHomeService.getUserPersonalDetails(mUserName);
		M2MBoxResponse response = toResponse(result);
		response.mResponse = result;
		return response;
	}

	public M2MBoxResponse setUserPersonalDetails(SetPersonalDetailsRequest request) {
		return toResponse(mHomeService.setUserPersonalDetails(request));
	}

	/**
	 * @return mResponse: List of String, the user's verticals
	 */
	public M2MBoxResponse getUserVerticals() {
		CustomerVerticalsResponse result = mHomeService.getUserVerticals(mUserName);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getVerticals();
		}
		return response;
	}

	public M2MBoxResponse changePassword(ChangePasswordRequest request) {
		return toResponse(mHomeService.changePassword(request));
	}

	public M2MBoxResponse changeSecurityQuestions(ChangeSecurityQuestionsRequest request) {
		return toResponse(mHomeService.changeSecurityQuestions(request));
	}

	/**
	 * @return mResponse: List of String, the user's questions; null when the service keeps none
	 */
	public M2MBoxResponse getUserSecurityQuestions() {
		SecurityQuestionsResponse result = mHomeService.getUserSecurityQuestions(mUserName);
		if (result == null) {
			return toResponse((Object) null);
		}
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getSecutiyQuestions();
		}
		return response;
	}

	/**
	 * @return mResponse: List of String, every question the user can choose
	 */
	public M2MBoxResponse getAllSecurityQuestions(String locale) {
		SecurityQuestionsResponse result = mHomeService.getAllSecurityQuestions(locale);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getSecutiyQuestions();
		}
		return response;
	}

	public M2MBoxResponse setInitialApprovals(String userName, Boolean acceptTerms, Boolean approvePrivacy,
			Boolean authorizeLocation, Boolean authorizeMarketing) {
		InitialApprovalsRequest request = new InitialApprovalsRequest();
		request.setUsername(userName);
		request.setAcceptTermsConditions(acceptTerms);
		request.setApprovePrivatePolicy(approvePrivacy);
		request.setAuthorizeLocationSharing(authorizeLocation);
		request.setAuthorizeMarketingMessage(authorizeMarketing);
		M2MBoxResponse response = toResponse(mHomeService.setInitialApprovals(request));
		if (response.mSuccess && mAuthDetails != null) {
			mAuthDetails.setAcceptTermsConditions(acceptTerms);
			mAuthDetails.setApprovePrivatePolicy(approvePrivacy);
			mAuthDetails.setAuthorizeLocationSharing(authorizeLocation);
			mAuthDetails.setAuthorizeMarketingMessage(authorizeMarketing);
		}
		return response;
	}

	/**
	 * @return mResponse: SiteDetails of the current site
	 */
	public M2MBoxResponse getSiteDetails() {
		SiteDetailsResponse result = mHomeService.getSiteDetails(mSiteId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getSiteDetails();
		}
		return response;
	}

	public M2MBoxResponse updateSite(SiteRequest request) {
		return toResponse(mHomeService.updateSite(request));
	}

	/**
	 * @return mResponse: List of the UserSite of the current site
	 */
	public M2MBoxResponse getUserSitesBySiteId() {
		AllSiteUsersResponse result = mHomeService.getAllSiteUsers(mSiteId);
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getUserSites();
		}
		return response;
	}

	/**
	 * @return mResponse: the UserSite of the named user on the current site, or null
	 */
	public M2MBoxResponse getUserSiteByUserName(String userName) {
		M2MBoxResponse response = getUserSitesBySiteId();
		if (response.mSuccess) {
			UserSite found = null;
			if (response.mResponse != null) {
				for (UserSite userSite : (List<UserSite>) response.mResponse) {
					if (userSite.getUserName() != null && userSite.getUserName().equals(userName)) {
						found = userSite;
						break;
					}
				}
			}
			response.mResponse = found;
		}
		return response;
	}

	/**
	 * @return mResponse: the new UserSite; on failure the server's fault description
	 */
	public M2MBoxResponse createSubUser(UserSite userSite, List<NotificationTarget> targets) {
		SubUserRequest request = new SubUserRequest();
		fillSubUserRequest(request, userSite, targets);
		return toUserSiteResponse(mHomeService.createSubUser(request));
	}

	/**
	 * @return mResponse: the updated UserSite; on failure the server's fault description
	 */
	public M2MBoxResponse updateSubUser(UserSite userSite, List<NotificationTarget> targets) {
		UpdateSubUserRequest request = new UpdateSubUserRequest();
		fillSubUserRequest(request, userSite, targets);
		request.setUserSiteId(userSite.getUserSiteId().getLongId());
		return toUserSiteResponse(mHomeService.updateSubUser(request));
	}

	private static void fillSubUserRequest(SubUserRequest request, UserSite userSite, List<NotificationTarget> targets) {
		request.setUsername(userSite.getUserName());
		request.setFirstName(userSite.getFirstName());
		request.setLastName(userSite.getLastName());
		request.setEmail(userSite.getEmail());
		request.setPhone(userSite.getPhone());
		if (userSite.getUserCode() != null) {
			request.setUserCode(userSite.getUserCode().getUserCodeId());
		}
		request.setPermissions(userSite.getPermissions());
		request.setNotificationTargets(targets);
	}

	private static M2MBoxResponse toUserSiteResponse(UserSiteResponse result) {
		M2MBoxResponse response = toResponse(result);
		if (response.mSuccess) {
			response.mResponse = result.getUserSite();
		} else if (result != null) {
			response.mResponse = result.getFaultDescription();
		}
		return response;
	}

	public M2MBoxResponse changeSubUserStatus(long userSiteId, UserStatus status) {
		return toResponse(mHomeService.changeSubUserStatus(userSiteId, status));
	}

	public M2MBoxResponse sendRegistrationEmail(String email, long siteId) {
		return toResponse(mHomeService.sendRegistrationEmail(email, siteId));
	}
}
