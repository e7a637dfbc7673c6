/*
 * Answers the mobile home service interface entirely in memory for a demo session. The first
 * construction runs loadScenario, which fills static lists in a fixed order because later steps
 * read earlier ones: partitions, devices with their attribute lists, scenarios, video records,
 * history, product metadata, camera qualities, panel codes, advanced settings and sites. Every
 * instance then reads and changes those same static lists, so an arming, bypass or scenario call
 * is seen by all later calls; for example, bypassing the kitchen window unblocks a later arm of
 * all partitions. Device ids 0 to 26 also serve as positions in the device list and as keys of the
 * attribute table. clear() drops the partition list so that the next construction loads again, and
 * only the gateway details belong to each instance.
 */
package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.enums.EntryReason;
import com.zaldevo.ch.mobile.android.service.MaintenanceModeNotifier;
import com.zaldevo.ch.mobile.android.storage.EnergyDao;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.storage.ScenarioStore;
import com.zaldevo.ch.mobile.android.util.HistoryEntryComparator;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.gateway.CameraCommand;
import com.mellano.ch.api.gateway.GatewayWPSMode;
import com.mellano.ch.api.gateway.GatewayWPSStatus;
import com.mellano.ch.api.model.Address;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.BasePartition;
import com.mellano.ch.api.model.CameraVideoQuality;
import com.mellano.ch.api.model.CreditSummary;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.DevicePowerSummary;
import com.mellano.ch.api.model.EmailNotificationTarget;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ImageSession;
import com.mellano.ch.api.model.IvrNotificationTarget;
import com.mellano.ch.api.model.MmsNotificationTarget;
import com.mellano.ch.api.model.MobilePushNotificationTarget;
import com.mellano.ch.api.model.NfcInfo;
import com.mellano.ch.api.model.PowerTuple;
import com.mellano.ch.api.model.ScenarioBaseDetails;
import com.mellano.ch.api.model.ScenarioValidityPeriod;
import com.mellano.ch.api.model.SecurityPanelConfiguration;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.Site;
import com.mellano.ch.api.model.SiteDetails;
import com.mellano.ch.api.model.SmsNotificationTarget;
import com.mellano.ch.api.model.Title;
import com.mellano.ch.api.model.UserCodeName;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.VideoSessionInProgress;
import com.mellano.ch.api.model.enums.BatteryStatus;
import com.mellano.ch.api.model.enums.BypassArmMode;
import com.mellano.ch.api.model.enums.CameraFixedQuality;
import com.mellano.ch.api.model.enums.CameraResoution;
import com.mellano.ch.api.model.enums.CameraVideoQualityOption;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.api.model.enums.DoorLockMode;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.GatewayConnectionType;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.MeasurementUnitType;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.api.model.enums.ThermostatFanMode;
import com.mellano.ch.api.model.enums.ThermostatMode;
import com.mellano.ch.api.model.enums.ThermostatOperationalControl;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.UserType;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.VideoRecordingType;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;
import com.mellano.ch.api.model.enums.ViewOnDemandMode;
import com.mellano.ch.mobile.api.IMobileHomeService;
import com.mellano.ch.mobile.api.model.AssignDeviceUsernameRequest;
import com.mellano.ch.mobile.api.model.AvailableCodesRequest;
import com.mellano.ch.mobile.api.model.CameraAdvancedSettingsRequest;
import com.mellano.ch.mobile.api.model.ChangePasswordRequest;
import com.mellano.ch.mobile.api.model.ChangeSecurityQuestionsRequest;
import com.mellano.ch.mobile.api.model.DeviceAdvancedSettingsRequest;
import com.mellano.ch.mobile.api.model.EnergyInstantPowerSummaryRequest;
import com.mellano.ch.mobile.api.model.GeneralParameter;
import com.mellano.ch.mobile.api.model.GetHistoryRequest;
import com.mellano.ch.mobile.api.model.HistoryEntry;
import com.mellano.ch.mobile.api.model.HomeBoxActivateRequest;
import com.mellano.ch.mobile.api.model.InitialApprovalsRequest;
import com.mellano.ch.mobile.api.model.MobileHomeMeasurementsRequest;
import com.mellano.ch.mobile.api.model.NFCInfoRequest;
import com.mellano.ch.mobile.api.model.NotificationTarget;
import com.mellano.ch.mobile.api.model.NotificationTargetRequest;
import com.mellano.ch.mobile.api.model.NotificationTargets;
import com.mellano.ch.mobile.api.model.NotificationTargetsRequest;
import com.mellano.ch.mobile.api.model.PrimaryWifiSettingsRequest;
import com.mellano.ch.mobile.api.model.ProductMetadataSetRequest;
import com.mellano.ch.mobile.api.model.RecordedVideoRequest;
import com.mellano.ch.mobile.api.model.RenameRecordedVideoRequest;
import com.mellano.ch.mobile.api.model.ResetMobileRequest;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioAction;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;
import com.mellano.ch.mobile.api.model.ScenarioExecutionCommand;
import com.mellano.ch.mobile.api.model.ScenarioTriggerEvent;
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
import com.mellano.ch.mobile.api.model.UserPersonalDetails;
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
import com.mellano.ch.mobile.api.model.response.DeviceAttributes;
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
import com.mellano.ch.mobile.api.model.response.NotificationCategoryTargets;
import com.mellano.ch.mobile.api.model.response.NotificationTargetsResponse;
import com.mellano.ch.mobile.api.model.response.PairingProgressStatusResponse;
import com.mellano.ch.mobile.api.model.response.ProductCharacteristic;
import com.mellano.ch.mobile.api.model.response.ProductMetadata;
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
import com.mellano.ch.mobile.api.model.response.UserSiteFullInfo;
import com.mellano.ch.mobile.api.model.response.UserSiteResponse;
import com.mellano.ch.mobile.api.model.response.VideoRecordsResponse;
import com.mellano.ch.mobile.api.model.response.VideoSessionInProgressResponse;
import com.mellano.ch.notification.MobilePushUserID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*
 * Mock home service that builds the demo data: partitions, devices, scenarios, records,
 * history, product metadata, camera qualities, security panel settings, sites and the user.
 * In-memory implementation of IMobileHomeService. Everything except the gateway details is static,
 * so all instances share the same devices, partitions, history, records and recording state.
 * Mock implementation of the mobile home web service
 * Implements IMobileHomeService on static in-memory lists, so state is shared by every instance.
 * Many calls return null, and most others report success whatever their input.
 * Answers IMobileHomeService calls from static in-memory fields, so every instance shares the same
 * sites, users, codes and settings. Calls this class does not model return null, so callers must
 * handle a null response.
 */
public class MockMobileHomeService implements IMobileHomeService {

	/**
	 * Type string given to the two blind devices through the String overload of customerDevice,
	 * which builds the device and then overwrites its type with this text. Because it is a plain
	 * string, no ProductType constant stands for these blinds, and their type reads back exactly
	 * as written here.
	 */
	public static final String PRODUCT_TYPE_FAKE_BLIND = "fake_blind";

	/**
	 * All demo state lives in static fields shared by every instance.
	 * All state is static, so every instance of this mock shares the same devices, partitions and
	 * scenarios. The fields that start as null must be set before any method that reads them is
	 * called.
	 * Used to resolve string resources when history entries are written. It must be set before a
	 * video recording or streaming session starts, because it is dereferenced there. It must also
	 * be set before getAllSecurityQuestions or getAllCustomerUsers is called, because both read
	 * resources through it.
	 */
	private static Context mContext = null;
	/**
	 * Arming partitions with ids 100 to 104 at positions 0 to 4. A null value means the demo is
	 * not loaded: the constructor tests it to decide whether to call loadScenario, and clear()
	 * nulls it to force a reload. Several callers reach partitions by position rather than id:
	 * customerDevice, scenario 1's trigger, the kitchen-window bypass and getAvailableUserCodes.
	 * Reordering this list therefore changes which room those calls touch.
	 */
	private static List mPartitions = null;

	/**
	 * Several methods use the device id as a position in this list, so ids and list order must
	 * stay aligned. getDevice and getDeviceBySerial search it instead.
	 * updateCameraAdvancedSettings walks this list when a camera is marked for recording on alert,
	 * so it must hold CustomerDevice entries by then.
	 */
	private static List mDevices = null;

	/**
	 * Device ids of the lights that scenarios 3 and 4 switch; sendScenarioExecutionCommand uses
	 * each entry as a position in mDevices. loadScenario empties it before adding id 9, so after a
	 * load it holds just the kitchen light.
	 */
	private static List mLightIds = new ArrayList();
	/**
	 * Device ids 11 and 12 of the two blinds. Scenario 1 and a site-wide ON arm switch them on,
	 * and both callers use each entry as a position in mDevices, which matches because ids 0 to 26
	 * sit at their own positions.
	 */
	private static List mBlindIds = new ArrayList();
	/**
	 * Stays -1 until the kitchen window detector is created during loading.
	 * Only a bypass request whose device id equals this value changes the second partition's
	 * arming mode.
	 */
	private static int mKitchenWindowId = -1;

	/**
	 * Scenarios with ids 1 to 4 after a load. Every lookup in this class matches on scenario id,
	 * not on position. createScenario appends, deleteScenario removes, and ScenarioStore receives
	 * this list only from loadScenario, so later edits stay in memory.
	 */
	private static List mScenarios = null;
	/**
	 * Keyed by scenario id. Holds the wall-clock time of the last RUN command for that scenario,
	 * in epoch milliseconds as a boxed Long, read back by getAllGatewayScenarios.
	 */
	private static LongSparseArray mScenariosStartTime = new LongSparseArray();

	/**
	 * Gateway notification targets, null until the first getGatewayNotificationTargets call fills
	 * it with eight defaults. setGatewayNotificationTargets empties it in place with clear(), so
	 * that first call must already have run, or the clear throws NullPointerException.
	 */
	private static List mNotificationTargets = null;

	/**
	 * Public and reassigned on every load, so code still holding the earlier list reference keeps
	 * the old list.
	 * Shared by all instances and kept for the life of the process; deleteVideoRecords and
	 * startMotionCameraViewOnDemand change it in place.
	 * Its size at the moment a recording starts becomes the id returned by startVideoRecording.
	 */
	public static List mRecords = new ArrayList();;

	/**
	 * History entries appended by addHistoryEvent during the load and by recording, streaming and
	 * arming calls. getHistory sorts this very list whenever a request carries no complete date
	 * range.
	 */
	private static ArrayList mHistory = new ArrayList();

	/**
	 * The low, medium and high qualities appended during the load. getCameraAdvancedSettings
	 * returns them for every camera, whatever device id it is asked about.
	 */
	private static List mCameraVideoQualities = new ArrayList();

	/**
	 * Scratch calendar shared by all instances. setGatewayPartitionArmingMode moves it one
	 * millisecond per matched partition and reads its time for that partition's history entry.
	 * Nothing here synchronizes it.
	 */
	private static Calendar mCalendar = Calendar.getInstance();

	/**
	 * Attribute lists keyed by the int device id, which autoboxes to Integer. customerDevice
	 * registers a fresh empty list for each id and loadScenario fills it. The getters,
	 * setDeviceAttributes and setSecurityDeviceBypass read and edit these same lists, so one
	 * update shows in every later read. Every lookup must use an int key: a long key would box to
	 * Long, which never equals an Integer key, and would find nothing.
	 */
	private static Hashtable mDeviceAttributeList = new Hashtable();

	/**
	 * Product metadata keyed by the lower-case ProductType name, five entries after a load.
	 * getProductMetadataSet returns the values in the Hashtable's iteration order, which does not
	 * follow insertion order.
	 */
	private static Hashtable mProductMetadata = new Hashtable();

	/**
	 * Security panel codes as SecurityPanelUserCode objects. Both user sites point at the first
	 * entry, and updateSubUser searches this list by code id. updateSecurityPanelUserCodes swaps
	 * in the list the request returns.
	 */
	private static List mSecurityPanelUserCodes = new ArrayList(); // array list of
																	// SecurityPanelUserCode

	private static LongSparseArray mSecurityDeviceAdvancedSettings = new LongSparseArray(); // device id
																							// to
																							// advanced settings list

	private static final Object mVideoIsRecordingSyncObject = new Object();
	/**
	 * True from startVideoRecording until stopVideoRecording is called with a non-null id. It is
	 * read and written only under mVideoIsRecordingSyncObject, together with mRecordingName, so
	 * getVideoSessionInProgress always sees a matching pair.
	 */
	private static boolean mVideoIsRecording = false;

	/**
	 * The start time of the running recording in epoch milliseconds, held as text; null when no
	 * recording runs.
	 */
	private static String mRecordingName = null;

	/**
	 * Energy store opened and installed by loadScenario. getSingleValueMeasurements and the public
	 * static getMeasurements query it, so it must be loaded before either runs, or they throw
	 * NullPointerException.
	 */
	private static EnergyDao mEnergyDatabase = null;

	/**
	 * Set by startMaintenanceMode and cleared by stopMaintenanceMode; isInMaintenance reports it
	 * through the response's success flag.
	 */
	private static boolean mIsMaintenanceMode = false;

	/**
	 * Profile of the signed-in demo user, built by loadScenario. setUserPersonalDetails replaces
	 * it whole, and updateSubUser edits it field by field whatever user site the request names.
	 */
	private static UserPersonalDetails mDetails = null; // Store locally
														// inserted user details

	private static List mUserNotificationTargets = null; // Store locally
															// inserted user
															// notification

	private static LongSparseArray mSites = new LongSparseArray(); // SiteDetails
																	// per siteId

	private static List mUserSites = new ArrayList(); // UserSite

	/**
	 * The last NFC info given to addNFCInfo. getNFCInfo reports success only while this is
	 * non-null, and nothing in this class sets it back to null.
	 */
	private static NfcInfo mNFCInfo = null; // mock NFC info

	/**
	 * Parsed energy document, built by the first getEnergyInstantPower call and kept across
	 * instances. resetEnergyInstantPower edits its attributes in place and fails while it is null.
	 * Being public and non-final, it can be set to null from outside, which makes the next
	 * getEnergyInstantPower parse the asset again and drops any reset.
	 */
	public static Document mEnergyDoc = null;

	/**
	 * Unlike the other fields, this one belongs to each instance.
	 * Held per instance and null until assigned, so setGatewayTimezone reports failure while it is
	 * unset.
	 */
	private CustomerGatewayDetails mGatewayDetails = null;

	/**
	 * Stores the context on every construction, replacing the static one, then loads the demo only
	 * when no partition list exists. A second instance therefore reuses the first one's data but
	 * switches resource lookups to its own context. The context must resolve string resources at
	 * once, because loadScenario reads dozens of them.
	 */
	public MockMobileHomeService(Context context) {
		mContext = context;
		if (mPartitions == null)
			loadScenario();
	}

	/**
	 * Empties and drops the partition list so that the next constructor runs loadScenario again.
	 * Only mPartitions is reset here. Instances already built keep their gateway details, which
	 * were given the old list before this call.
	 */
	public static void clear() {
		if (mPartitions != null)
			mPartitions.clear();
		mPartitions = null;

	}

	/**
	 * Builds the whole demo state in an order that later steps depend on. Partitions come before
	 * devices because customerDevice attaches a partition by position. Devices come before
	 * scenarios, records and history, which read light, blind and window ids and device names by
	 * position. Panel codes come before user sites, which take the first code. mContext must be
	 * set first, as the constructor does, since nearly every label comes from resources.
	 */
	private static void loadScenario() {
		// Starts the shared calendar at the current time; setGatewayPartitionArmingMode later
		// steps it forward for each partition it changes.
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		//load energy database
		mEnergyDatabase = new EnergyDao(mContext);
		// The store is installed here, before anything queries it, because
		// getSingleValueMeasurements and getMeasurements read from it on first use.
		mEnergyDatabase.ensureInstalled();

		// Used once, after the four default scenarios are built, to save them; later scenario
		// changes are not written back through it.
		ScenarioStore scenarioDb = new ScenarioStore(mContext);

		// user details
		mDetails = new UserPersonalDetails();
		// Login, names, customer id 1, user code 1, MAIN type and ACTIVE status make up the
		// profile that getUserPersonalDetails returns until setUserPersonalDetails or
		// updateSubUser changes it.
		mDetails.setUserName(mContext.getString(R.string.demo_login));
		mDetails.setLastName(mContext.getString(R.string.demo_lastname));
		mDetails.setFirstName(mContext.getString(R.string.demo_firstname));
		mDetails.setEmail("demo.user@home.example");
		mDetails.setPhone("+447700900000");
		Title title = new Title();
		title.setKey("Mr");
		title.setName("Mr");
		mDetails.setTitle(title);
		mDetails.setCustomerId(1L);
		mDetails.setUserCode(1);
		mDetails.setUserType(UserType.MAIN);
		mDetails.setStatus(UserStatus.ACTIVE);
		// Twelve permissions, one per listed value. The same list object is passed to the profile
		// and to both user sites, while getUserPermissions builds an equal list of its own on each
		// call and so does not reflect later edits.
		List<CustomerPermissions> customerPermissions = new ArrayList<CustomerPermissions>();
		customerPermissions.add(CustomerPermissions.SECURITY);
		customerPermissions.add(CustomerPermissions.AUTOMATION);
		customerPermissions.add(CustomerPermissions.ENERGY);
		customerPermissions.add(CustomerPermissions.NOTIFICATION);
		customerPermissions.add(CustomerPermissions.SCENARIO_OPERATE);
		customerPermissions.add(CustomerPermissions.SCENARIO_VIEW_EDIT);
		customerPermissions.add(CustomerPermissions.DEVICE_OPERATE);
		customerPermissions.add(CustomerPermissions.DEVICE_MODIFY);
		customerPermissions.add(CustomerPermissions.VIDEO);
		customerPermissions.add(CustomerPermissions.MANAGE_ALERT);
		customerPermissions.add(CustomerPermissions.MANAGE_USERS);
		customerPermissions.add(CustomerPermissions.SET_UNSET_ARMING_MODE);
		mDetails.setPermissions(customerPermissions);
		mDetails.setAuthorizeLocationSharing(true);
		mDetails.setAuthorizeMarketingMessage(true);

		// user notification targets
		mUserNotificationTargets = new ArrayList();
		// Two ARM_DISARM targets: one PUSH to the demo login and one EMAIL. getUserPersonalDetails
		// returns them with the profile until updateSubUser replaces the list with the request's.
		NotificationTarget target = new NotificationTarget();
		target.setTarget(mContext.getString(R.string.demo_login));
		target.setTargetType(EventNotificationTargetType.PUSH);
		target.setNotificationCategory(NotificationCategory.ARM_DISARM);
		mUserNotificationTargets.add(target);
		target = new NotificationTarget();
		target.setTarget("demo.user@home.example");
		target.setTargetType(EventNotificationTargetType.EMAIL);
		target.setNotificationCategory(NotificationCategory.ARM_DISARM);
		mUserNotificationTargets.add(target);

		// partitions
		mPartitions = new ArrayList();

		// Five partitions with ids 100 to 104 and names 1 to 5. Their positions 0 to 4 are the
		// partition argument that customerDevice takes. The starting modes differ: living room
		// PRESENCE, kitchen OFF_NOT_READY, bedroom ON, garage and backyard OFF.
		ArmingPartition partition1 = new ArmingPartition();
		partition1.setDisplayName(mContext.getString(R.string.room_living_room));
		partition1.setPartitionName("1");
		partition1.setArmingMode(GatewayArmingMode.PRESENCE);
		partition1.setPartitionId(new com.mellano.ch.api.model.Id(100));
		// The timestamp is set to the load time; getCustomerGatewayDetails and
		// getGatewayPartitionArmingMode measure the 30 second exit delay from it, so these
		// load-time stamps are long past by the time an arm is requested.
		partition1.setTimestamp(new Date());
		partition1.setBackgroundPictureName("{default:living_room.jpg}");
		mPartitions.add(partition1);

		ArmingPartition partition12 = new ArmingPartition();
		// The kitchen starts OFF_NOT_READY, which makes setGatewayPartitionArmingMode refuse a
		// site-wide arm and leave the kitchen untouched under any request. setSecurityDeviceBypass
		// on the kitchen window moves this partition to OFF and lifts both effects.
		partition12.setArmingMode(GatewayArmingMode.OFF_NOT_READY);
		partition12.setDisplayName(mContext.getString(R.string.room_kitchen));
		partition12.setPartitionName("2");
		partition12.setPartitionId(new com.mellano.ch.api.model.Id(101));
		partition12.setTimestamp(new Date());
		partition12.setBackgroundPictureName("{default:kitchen.jpg}");
		mPartitions.add(partition12);

		ArmingPartition partition2 = new ArmingPartition();
		partition2.setDisplayName(mContext.getString(R.string.room_bedroom));
		partition2.setPartitionName("3");
		partition2.setArmingMode(GatewayArmingMode.ON);
		partition2.setPartitionId(new com.mellano.ch.api.model.Id(102));
		partition2.setTimestamp(new Date());
		partition2.setBackgroundPictureName("{default:bedroom.jpg}");
		mPartitions.add(partition2);

		ArmingPartition partition3 = new ArmingPartition();
		partition3.setDisplayName(mContext.getString(R.string.room_garage));
		partition3.setPartitionName("4");
		partition3.setArmingMode(GatewayArmingMode.OFF);
		partition3.setPartitionId(new com.mellano.ch.api.model.Id(103));
		partition3.setTimestamp(new Date());
		partition3.setBackgroundPictureName("{default:garage.jpg}");
		mPartitions.add(partition3);

		ArmingPartition partition4 = new ArmingPartition();
		partition4.setDisplayName(mContext.getString(R.string.room_backyard));
		partition4.setPartitionName("5");
		partition4.setArmingMode(GatewayArmingMode.OFF);
		partition4.setPartitionId(new com.mellano.ch.api.model.Id(104));
		partition4.setTimestamp(new Date());
		partition4.setBackgroundPictureName("{default:backyard.jpg}");
		mPartitions.add(partition4);

		// Group lists hold ProductGroup names as strings rather than enum values;
		// getDevicesByProductGroup and updateCameraAdvancedSettings test device groups with
		// name(), so the two must keep matching.
		List deviceGroups = new ArrayList();
		deviceGroups.add(ProductGroup.Box.name());

		List securityDeviceGroup = new ArrayList();
		securityDeviceGroup.add(ProductGroup.Security.name());

		// LIST OF GROUPS
		List homeAutomationDeviceGroup = new ArrayList();
		homeAutomationDeviceGroup.add(ProductGroup.HomeAutomation.name());

		// Derived lists copy their base list before adding, so adding to one never changes
		// another. A switch ends up in HomeAutomation, Energy, Plugs and ScenarioActivated.
		List switchDeviceGroup = new ArrayList(homeAutomationDeviceGroup);
		switchDeviceGroup.add(ProductGroup.Energy.name());
		switchDeviceGroup.add(ProductGroup.Plugs.name());
		switchDeviceGroup.add(ProductGroup.ScenarioActivated.name());

		List cameraDeviceGroup = new ArrayList(securityDeviceGroup);
		cameraDeviceGroup.add(ProductGroup.Cameras.name());
		cameraDeviceGroup.add(ProductGroup.ScenarioActivated.name());

		List dimmerDeviceGroups = new ArrayList(homeAutomationDeviceGroup);
		dimmerDeviceGroups.add(ProductGroup.Dimmers.name());
		dimmerDeviceGroups.add(ProductGroup.ScenarioActivated.name());

		List doorDeviceGroup = new ArrayList();
		doorDeviceGroup.add(ProductGroup.HomeAutomation.name());
		doorDeviceGroup.add(ProductGroup.DoorLocks.name());
		doorDeviceGroup.add(ProductGroup.ScenarioTrigger.name());

		List sensorDeviceGroup = new ArrayList(securityDeviceGroup);
		sensorDeviceGroup.add(ProductGroup.SafetySensors.name());
        sensorDeviceGroup.add(ProductGroup.Sensors.name());

		// Motion sensors extend the sensor list, which extends the security list. A motion device
		// is therefore in Security, SafetySensors, Sensors, MotionDetectors and ScenarioTrigger,
		// but not in Cameras.
		List motionSensorDeviceGroup = new ArrayList(sensorDeviceGroup);
		motionSensorDeviceGroup.add(ProductGroup.MotionDetectors.name());
		motionSensorDeviceGroup.add(ProductGroup.ScenarioTrigger.name());

		List doorSensorDeviceGroup = new ArrayList(sensorDeviceGroup);
		doorSensorDeviceGroup.add(ProductGroup.DoorSensors.name());
		doorSensorDeviceGroup.add(ProductGroup.ScenarioTrigger.name());

		List sirenDeviceGroup = new ArrayList(sensorDeviceGroup);
		sirenDeviceGroup.add(ProductGroup.Sirens.name());

		List homeMeterGroup = new ArrayList();
		homeMeterGroup.add(ProductGroup.Accessories.name());
		homeMeterGroup.add(ProductGroup.EnergyHomeMeter.name());
		homeMeterGroup.add(ProductGroup.Energy.name());

        List thermostatDeviceGroup = new ArrayList(homeAutomationDeviceGroup);
        thermostatDeviceGroup.add(ProductGroup.Thermostats.name());
        thermostatDeviceGroup.add(ProductGroup.ScenarioActivated.name());

        List securitycMasterPowerPanelGroup = new ArrayList();
        securitycMasterPowerPanelGroup.add(ProductGroup.Security.name());
        securitycMasterPowerPanelGroup.add(ProductGroup.SecurityPanel.name());

        List blindsGroup = new ArrayList();
        blindsGroup.add(ProductGroup.HomeAutomation.name());
        blindsGroup.add(ProductGroup.ScenarioActivated.name());

		// Devices are added in id order 0 to 26, so for those ids the id equals the list position
		// that setDeviceStatus, addVideoRecord, stopVideoRecording and the scenario device steps
		// rely on. The two key fobs (40 and 41) and the gateway (100) follow at positions 27 to
		// 29, where an id-as-position lookup cannot reach them.
		mDevices = new ArrayList();

		// Every device block follows the same steps. customerDevice registers an empty attribute
		// list under the id; the block fetches that list, appends a room attribute and the
		// device's own attributes, stores the list back under the same key and gives it to the
		// device. The backyard motion camera sits at position 0, which startImage,
		// startVideoStreaming and the image records treat as a camera, yet its groups leave out
		// Cameras.
		CustomerDevice device = customerDevice(mContext.getString(R.string.demo_sensor_backyard_camera),
                ProductType.TYCO_MOTION_CAMERA, motionSensorDeviceGroup, DeviceStatus.OFF, 0, mContext.getString(R.string.room_backyard), 4);
		List attributeList = (List) mDeviceAttributeList.get(0);
		DeviceAttribute roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		mDeviceAttributeList.put(0, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The kitchen camera starts as the default on-alert camera, with LOW quality and bypass
		// not allowed. updateCameraAdvancedSettings rewrites its camera.isDefault and
		// camera.video.quality.option values.
		device = customerDevice(mContext.getString(R.string.demo_sensor_kitchen_camera),
                ProductType.CAM_SERCOMM, cameraDeviceGroup, DeviceStatus.OFF, 1, mContext.getString(R.string.room_kitchen), 1);
		device.setRoom(mContext.getString(R.string.room_kitchen));
		attributeList = (List) mDeviceAttributeList.get(1);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute bypassAllowedAttribute = new DeviceAttribute();
		bypassAllowedAttribute.setName("device.bypass.allowed");
		bypassAllowedAttribute.setValue("false");
		attributeList.add(bypassAllowedAttribute);
		DeviceAttribute bypassAttribute = new DeviceAttribute();
		bypassAttribute.setName("device.bypass");
		bypassAttribute.setValue("false");
		attributeList.add(bypassAttribute);
		DeviceAttribute isDefaultAttribute = new DeviceAttribute();
		isDefaultAttribute.setName("camera.isDefault");
		isDefaultAttribute.setValue("true");
		attributeList.add(isDefaultAttribute);
		DeviceAttribute videoQualityOptionAttribute = new DeviceAttribute();
		videoQualityOptionAttribute.setName("camera.video.quality.option");
		videoQualityOptionAttribute.setValue(CameraVideoQualityOption.LOW.name());
		attributeList.add(videoQualityOptionAttribute);
		mDeviceAttributeList.put(1, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_camera),
                ProductType.CAM_SERCOMM, cameraDeviceGroup, DeviceStatus.OFF, 2, mContext.getString(R.string.room_living_room), 0);
		device.setRoom(mContext.getString(R.string.room_living_room));
		attributeList = (List) mDeviceAttributeList.get(2);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		videoQualityOptionAttribute = new DeviceAttribute();
		videoQualityOptionAttribute.setName("camera.video.quality.option");
		videoQualityOptionAttribute.setValue(CameraVideoQualityOption.MEDIUM.name());
		attributeList.add(videoQualityOptionAttribute);
		isDefaultAttribute = new DeviceAttribute();
		isDefaultAttribute.setName("camera.isDefault");
		isDefaultAttribute.setValue("false");
		attributeList.add(isDefaultAttribute);
		mDeviceAttributeList.put(2, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The hall smoke detector reports a LOW battery both through setBatteryStatus and as the
		// battery.status attribute, carries an AC fault flag and allows bypass. The setType call
		// repeats the type string that customerDevice already set.
		device = customerDevice(mContext.getString(R.string.demo_sensor_hall_smoke_detector),
                ProductType.TYCO_SMOKE, sensorDeviceGroup, DeviceStatus.OFF, 3, mContext.getString(R.string.room_hall), 1);
		device.setType(ProductType.TYCO_SMOKE.getType());
		device.setRoom(mContext.getString(R.string.room_hall));
		device.setBatteryStatus(BatteryStatus.LOW);
		attributeList = (List) mDeviceAttributeList.get(3);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.LOW.name());
		attributeList.add(batteryAttribute);
		DeviceAttribute emergencyPowerFaultAttribute = new DeviceAttribute();
		emergencyPowerFaultAttribute.setName("device.fault.ac");
		emergencyPowerFaultAttribute.setValue("true");
		attributeList.add(emergencyPowerFaultAttribute);
		bypassAllowedAttribute = new DeviceAttribute();
		bypassAllowedAttribute.setName("device.bypass.allowed");
		bypassAllowedAttribute.setValue("true");
		attributeList.add(bypassAllowedAttribute);
		bypassAttribute = new DeviceAttribute();
		bypassAttribute.setName("device.bypass");
		bypassAttribute.setValue("false");
		attributeList.add(bypassAttribute);
		mDeviceAttributeList.put(3, attributeList);
		device.setAttributes(attributeList);
		device.setStatus(DeviceStatus.OFF);
		mDevices.add(device);

		// The kitchen water leak sensor carries only a room and a HIGH battery attribute, so
		// setSecurityDeviceBypass finds no device.bypass entry for id 4 and reports failure.
		device = customerDevice(mContext.getString(R.string.demo_sensor_kitchen_water_leak),
                ProductType.TYCO_WATER, sensorDeviceGroup, DeviceStatus.OFF, 4, mContext.getString(R.string.room_kitchen), 1);
		device.setBatteryStatus(BatteryStatus.HIGH);
		attributeList = (List) mDeviceAttributeList.get(4);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.HIGH.name());
		attributeList.add(batteryAttribute);
		mDeviceAttributeList.put(4, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The bedroom door sensor (id 5) is bypassable and is one of the ids with stored advanced
		// settings.
		device = customerDevice(mContext.getString(R.string.demo_sensor_bedroom_door_sensor),
                ProductType.ZIGBEE_DOOR_CLEODE, doorSensorDeviceGroup, DeviceStatus.OFF, 5, mContext.getString(R.string.room_bedroom), 2);
		device.setRoom(mContext.getString(R.string.room_bedroom));
		device.setBatteryStatus(BatteryStatus.HIGH);
		attributeList = (List) mDeviceAttributeList.get(5);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		bypassAllowedAttribute = new DeviceAttribute();
		bypassAllowedAttribute.setName("device.bypass.allowed");
		bypassAllowedAttribute.setValue("true");
		attributeList.add(bypassAllowedAttribute);
		bypassAttribute = new DeviceAttribute();
		bypassAttribute.setName("device.bypass");
		bypassAttribute.setValue("false");
		attributeList.add(bypassAttribute);
		batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.HIGH.name());
		attributeList.add(batteryAttribute);
		mDeviceAttributeList.put(5, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The living room motion sensor (id 6) is bypassable and also has stored advanced
		// settings; the history entries refer to it by id 6.
		device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_motion_sensor),
                ProductType.TYCO_MOTION, motionSensorDeviceGroup, DeviceStatus.OFF, 6, mContext.getString(R.string.room_living_room), 0);
		device.setRoom(mContext.getString(R.string.room_living_room));
		device.setBatteryStatus(BatteryStatus.HIGH);
		attributeList = (List) mDeviceAttributeList.get(6);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		bypassAllowedAttribute = new DeviceAttribute();
		bypassAllowedAttribute.setName("device.bypass.allowed");
		bypassAllowedAttribute.setValue("true");
		attributeList.add(bypassAllowedAttribute);
		bypassAttribute = new DeviceAttribute();
		bypassAttribute.setName("device.bypass");
		bypassAttribute.setValue("false");
		attributeList.add(bypassAttribute);
		batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.HIGH.name());
		attributeList.add(batteryAttribute);
		mDeviceAttributeList.put(6, attributeList);
		device.setAttributes(attributeList);
		device.setStatus(DeviceStatus.OFF);
		mDevices.add(device);

		// The living room siren (id 7) reports a LOW battery as both a field and an attribute and
		// has no bypass attributes.
		device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_siren),
                ProductType.ZWAVE_EXTERNAL_SIREN, sirenDeviceGroup, DeviceStatus.OFF, 7, mContext.getString(R.string.room_living_room), 0);
		device.setRoom(mContext.getString(R.string.room_living_room));
		device.setBatteryStatus(BatteryStatus.LOW);
		attributeList = (List) mDeviceAttributeList.get(7);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.LOW.name());
		attributeList.add(batteryAttribute);
		mDeviceAttributeList.put(7, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The air conditioner switch (id 8) uses the switch groups but is not in mLightIds, so the
		// light scenarios leave it alone.
		device = customerDevice(mContext.getString(R.string.demo_sensor_air_conditioner_switch),
                ProductType.ZWAVE_RELAY_REMOTEC_ZRM_80SA, switchDeviceGroup, DeviceStatus.OFF, 8, mContext.getString(R.string.room_living_room), 0);
		attributeList = (List) mDeviceAttributeList.get(8);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		mDeviceAttributeList.put(8, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The light list is emptied before id 9 is added, so after a load scenarios 3 and 4 act on
		// exactly the kitchen light.
		mLightIds.clear();
		device = customerDevice(mContext.getString(R.string.demo_sensor_kitchen_light),
                ProductType.GENERAL_BINARY_SWITCH_ZWAVE, switchDeviceGroup, DeviceStatus.ON, 9, mContext.getString(R.string.room_kitchen), 1);
		attributeList = (List) mDeviceAttributeList.get(9);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		mDeviceAttributeList.put(9, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);
		mLightIds.add(9);

		// The living room lock (id 10) has two user slots. device.door.lock.number.of.user.codes
		// gives the slot count, and slots 1 and 2 each carry name, code and status attributes
		// whose key ends in the slot number. The three trigger.alert attributes hold a
		// ScenarioStatus name as text.
		device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_door_lock),
                ProductType.ZWAVE_DOOR_LOCK_YALE, doorDeviceGroup, DeviceStatus.OFF, 10, mContext.getString(R.string.room_living_room), 0);
		device.setBatteryStatus(BatteryStatus.HIGH);
		attributeList = (List) mDeviceAttributeList.get(10);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute doorLockEmergencyPowerFaultAttribute = new DeviceAttribute();
		doorLockEmergencyPowerFaultAttribute.setName("device.fault.line");
		doorLockEmergencyPowerFaultAttribute.setValue("true");
		attributeList.add(doorLockEmergencyPowerFaultAttribute);
		DeviceAttribute deviceDoorLockModeAttribute = new DeviceAttribute();
		deviceDoorLockModeAttribute.setName("device.door.lock.mode");
		deviceDoorLockModeAttribute.setValue(DoorLockMode.NORMAL.name());
		attributeList.add(deviceDoorLockModeAttribute);
		DeviceAttribute doorLockAutoRelockAttribute = new DeviceAttribute();
		doorLockAutoRelockAttribute.setName("device.door.lock.auto.relock");
		doorLockAutoRelockAttribute.setValue("true");
		attributeList.add(doorLockAutoRelockAttribute);
		DeviceAttribute doorLockAutoRelockSecondAttribute = new DeviceAttribute();
		doorLockAutoRelockSecondAttribute.setName("device.door.lock.auto.relock.seconds");
		doorLockAutoRelockSecondAttribute.setValue("30");
		attributeList.add(doorLockAutoRelockSecondAttribute);
		DeviceAttribute doorLockUserCodesAttribute = new DeviceAttribute();
		doorLockUserCodesAttribute.setName("device.door.lock.number.of.user.codes");
		doorLockUserCodesAttribute.setValue("2");
		attributeList.add(doorLockUserCodesAttribute);
		DeviceAttribute doorLockUserCodesName1Attribute = new DeviceAttribute();
		doorLockUserCodesName1Attribute.setName("device.door.lock.user.name.1");
		doorLockUserCodesName1Attribute.setValue("family");
		attributeList.add(doorLockUserCodesName1Attribute);
		DeviceAttribute doorLockUserCodesCode1Attribute = new DeviceAttribute();
		doorLockUserCodesCode1Attribute.setName("device.door.lock.user.code.1");
		doorLockUserCodesCode1Attribute.setValue("1234");
		attributeList.add(doorLockUserCodesCode1Attribute);
		DeviceAttribute doorLockUserCodesStatus1Attribute = new DeviceAttribute();
		doorLockUserCodesStatus1Attribute.setName("device.door.lock.user.status.1");
		doorLockUserCodesStatus1Attribute.setValue(UserCodeName.UserCodeStatus.NORMAL.name());
		attributeList.add(doorLockUserCodesStatus1Attribute);
		DeviceAttribute doorLockUserCodesName2Attribute = new DeviceAttribute();
		doorLockUserCodesName2Attribute.setName("device.door.lock.user.name.2");
		doorLockUserCodesName2Attribute.setValue("guest");
		attributeList.add(doorLockUserCodesName2Attribute);
		DeviceAttribute doorLockUserCodesCode2Attribute = new DeviceAttribute();
		doorLockUserCodesCode2Attribute.setName("device.door.lock.user.code.2");
		doorLockUserCodesCode2Attribute.setValue("9876");
		attributeList.add(doorLockUserCodesCode2Attribute);
		DeviceAttribute doorLockUserCodesStatus2Attribute = new DeviceAttribute();
		doorLockUserCodesStatus2Attribute.setName("device.door.lock.user.status.2");
		doorLockUserCodesStatus2Attribute.setValue(UserCodeName.UserCodeStatus.NORMAL.name());
		attributeList.add(doorLockUserCodesStatus2Attribute);
		DeviceAttribute doorLockRelayGraceTimeAttribute = new DeviceAttribute();
		doorLockRelayGraceTimeAttribute.setName("device.graceTime");
		doorLockRelayGraceTimeAttribute.setValue("0");
		attributeList.add(doorLockRelayGraceTimeAttribute);
		DeviceAttribute triggerAlertDisarmedAttribute = new DeviceAttribute();
		triggerAlertDisarmedAttribute.setName("trigger.alert.disarmed");
		triggerAlertDisarmedAttribute.setValue(ScenarioStatus.ENABLED.name());
		attributeList.add(triggerAlertDisarmedAttribute);
		DeviceAttribute triggerAlertCustomizedAttribute = new DeviceAttribute();
		triggerAlertCustomizedAttribute.setName("trigger.alert.customized");
		triggerAlertCustomizedAttribute.setValue(ScenarioStatus.ENABLED.name());
		attributeList.add(triggerAlertCustomizedAttribute);
		DeviceAttribute triggerAlertArmedAttribute = new DeviceAttribute();
		triggerAlertArmedAttribute.setName("trigger.alert.armed");
		triggerAlertArmedAttribute.setValue(ScenarioStatus.ENABLED.name());
		attributeList.add(triggerAlertArmedAttribute);
		batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.HIGH.name());
		attributeList.add(batteryAttribute);
		mDeviceAttributeList.put(10, attributeList);
		device.setAttributes(attributeList);
		// The status is set after customerDevice, which stored the OFF it was passed, so callers
		// see UNLOCK for this lock.
		device.setStatus(DeviceStatus.UNLOCK);
		mDevices.add(device);

        // Blinds go through the String overload because their type is the PRODUCT_TYPE_FAKE_BLIND
        // string. Ids 11 and 12 go into mBlindIds for scenario 1 and for a site-wide ON arm.
        device = customerDevice(mContext.getString(R.string.demo_sensor_kitchen_blind),
                PRODUCT_TYPE_FAKE_BLIND, blindsGroup, DeviceStatus.OFF, 11, mContext.getString(R.string.room_kitchen), 1);
        attributeList = (List) mDeviceAttributeList.get(11);
        roomAttribute = new DeviceAttribute();
        roomAttribute.setName("room");
        roomAttribute.setValue(device.getRoom());
        attributeList.add(roomAttribute);
        mDeviceAttributeList.put(11, attributeList);
        device.setAttributes(attributeList);
        mDevices.add(device);
        mBlindIds.add(11);

        device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_blind),
                PRODUCT_TYPE_FAKE_BLIND, blindsGroup, DeviceStatus.OFF, 12, mContext.getString(R.string.room_living_room), 0);
        attributeList = (List) mDeviceAttributeList.get(12);
        roomAttribute = new DeviceAttribute();
        roomAttribute.setName("room");
        roomAttribute.setValue(device.getRoom());
        attributeList.add(roomAttribute);
        bypassAllowedAttribute = new DeviceAttribute();
        bypassAllowedAttribute.setName("device.bypass.allowed");
        bypassAllowedAttribute.setValue("false");
        attributeList.add(bypassAllowedAttribute);
        bypassAttribute = new DeviceAttribute();
        bypassAttribute.setName("device.bypass");
        bypassAttribute.setValue("false");
        attributeList.add(bypassAttribute);
        mDeviceAttributeList.put(12, attributeList);
        device.setAttributes(attributeList);
        mDevices.add(device);
        mBlindIds.add(12);

		device = customerDevice(mContext.getString(R.string.demo_sensor_refrigerator_socket),
                ProductType.ZWAVE_SMART_PLUG, switchDeviceGroup, DeviceStatus.OFF, 13, mContext.getString(R.string.room_kitchen), 1);
		device.setRoom(mContext.getString(R.string.room_kitchen));
		attributeList = (List) mDeviceAttributeList.get(13);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		mDeviceAttributeList.put(13, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);
		// Dimmers keep their level twice: as the dimmer.level attribute string and through
		// setLevel. setDeviceAttributes updates only the attribute, so the two can drift apart.
		device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_light),
                ProductType.ZWAVE_DIMMER, dimmerDeviceGroups, DeviceStatus.OFF, 14, mContext.getString(R.string.room_living_room), 0);
		attributeList = (List) mDeviceAttributeList.get(14);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute levelAttribute = new DeviceAttribute();
		levelAttribute.setName("dimmer.level");
		levelAttribute.setValue("50");
		attributeList.add(levelAttribute);
		mDeviceAttributeList.put(14, attributeList);
		device.setAttributes(attributeList);
		device.setLevel(50);
		mDevices.add(device);

		device = customerDevice(mContext.getString(R.string.demo_sensor_bedroom_light),
                ProductType.ZWAVE_DIMMER_VIZIA_VRI06, dimmerDeviceGroups, DeviceStatus.OFF, 15, mContext.getString(R.string.room_bedroom), 2);
		attributeList = (List) mDeviceAttributeList.get(15);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		levelAttribute = new DeviceAttribute();
		levelAttribute.setName("dimmer.level");
		levelAttribute.setValue("50");
		attributeList.add(levelAttribute);
		mDeviceAttributeList.put(15, attributeList);
		device.setAttributes(attributeList);
		device.setLevel(50);
		mDevices.add(device);

		// The home meter (id 16, serial "116") belongs to the Accessories, EnergyHomeMeter and
		// Energy groups and carries only a room attribute.
		device = customerDevice(mContext.getString(R.string.demo_sensor_home_meter),
                ProductType.ZWAVE_ENERGY_HOME_METER_AEON, homeMeterGroup, DeviceStatus.OFF, 16, mContext.getString(R.string.room_living_room), 0);
		attributeList = (List) mDeviceAttributeList.get(16);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		mDeviceAttributeList.put(16, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

        // Thermostat attribute keys end in an instance suffix such as ThermostatMode.1 or
        // TemperatureActuator.2, so one device can report several modes, sensors or set points.
        // Actuator 1 holds the COOLING set point and actuator 2 the HEATING one. Supported modes
        // are a single string shaped like a list, here "[HEAT_MODE, COOL_MODE, OFF_MODE]", because
        // enum name() returns the constant's declared name.
        device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_thermostat),
                ProductType.ZWAVE_THERMOSTAT, thermostatDeviceGroup, DeviceStatus.OFF, 17, mContext.getString(R.string.room_living_room), 0);
		device.setRoom(mContext.getString(R.string.room_living_room));
		attributeList = (List) mDeviceAttributeList.get(17);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute currentModeAttribute = new DeviceAttribute();
		currentModeAttribute.setName("device.thermostat.currentMode." + "ThermostatMode.1");
		currentModeAttribute.setValue(ThermostatMode.HEAT_MODE.name());
		attributeList.add(currentModeAttribute);
		DeviceAttribute supportedModesAttribute = new DeviceAttribute();
		supportedModesAttribute.setName("device.thermostat.supportedModes." + "ThermostatMode.1");
		supportedModesAttribute.setValue("[" + ThermostatMode.HEAT_MODE.name() + ", " + ThermostatMode.COOL_MODE.name() + ", " + ThermostatMode.OFF_MODE.name() + "]");
		attributeList.add(supportedModesAttribute);
		DeviceAttribute multilevelSensorTypeAttribute = new DeviceAttribute();
		multilevelSensorTypeAttribute.setName("multi.level.sensor.type." + "MultiLevelSensor.1");
		multilevelSensorTypeAttribute.setValue("temperature");
		attributeList.add(multilevelSensorTypeAttribute);
		DeviceAttribute multilevelSensorValueAttribute = new DeviceAttribute();
		multilevelSensorValueAttribute.setName("multi.level.sensor.value." + "MultiLevelSensor.1");
		multilevelSensorValueAttribute.setValue("23.0");
		attributeList.add(multilevelSensorValueAttribute);
		DeviceAttribute multilevelSensorUnitAttribute = new DeviceAttribute();
		multilevelSensorUnitAttribute.setName("multi.level.sensor.unit." + "MultiLevelSensor.1");
		multilevelSensorUnitAttribute.setValue("Celsius");
		attributeList.add(multilevelSensorUnitAttribute);
		DeviceAttribute fanModeAttribute = new DeviceAttribute();
		fanModeAttribute.setName("device.thermostat.fanMode." + "ThermostatFanMode.1");
		fanModeAttribute.setValue(ThermostatFanMode.ON.name());
		attributeList.add(fanModeAttribute);
		DeviceAttribute supportedFanModesAttribute = new DeviceAttribute();
		supportedFanModesAttribute.setName("device.thermostat.supportedFanModes." + "ThermostatFanMode.1");
		supportedFanModesAttribute.setValue("[" + ThermostatFanMode.AUTO.name() + ", " + ThermostatFanMode.ON.name() + "]");
		attributeList.add(supportedFanModesAttribute);
		DeviceAttribute temperatureActuator1TypeAttribute = new DeviceAttribute();
		temperatureActuator1TypeAttribute.setName("device.thermostat.targetTemperatureType." + "TemperatureActuator.1");
		temperatureActuator1TypeAttribute.setValue(ThermostatSetPointType.COOLING.name());
		attributeList.add(temperatureActuator1TypeAttribute);
		DeviceAttribute temperatureActuator1ValueAttribute = new DeviceAttribute();
		temperatureActuator1ValueAttribute.setName("device.thermostat.targetTemperature." + "TemperatureActuator.1");
		temperatureActuator1ValueAttribute.setValue("19.5");
		attributeList.add(temperatureActuator1ValueAttribute);
		DeviceAttribute temperatureActuator1UnitAttribute = new DeviceAttribute();
		temperatureActuator1UnitAttribute.setName("device.thermostat.targetTemperatureUnit." + "TemperatureActuator.1");
		temperatureActuator1UnitAttribute.setValue("C");
		attributeList.add(temperatureActuator1UnitAttribute);
		DeviceAttribute temperatureActuator2TypeAttribute = new DeviceAttribute();
		temperatureActuator2TypeAttribute.setName("device.thermostat.targetTemperatureType." + "TemperatureActuator.2");
		temperatureActuator2TypeAttribute.setValue(ThermostatSetPointType.HEATING.name());
		attributeList.add(temperatureActuator2TypeAttribute);
		DeviceAttribute temperatureActuator2ValueAttribute = new DeviceAttribute();
		temperatureActuator2ValueAttribute.setName("device.thermostat.targetTemperature." + "TemperatureActuator.2");
		temperatureActuator2ValueAttribute.setValue("25.0");
		attributeList.add(temperatureActuator2ValueAttribute);
		DeviceAttribute temperatureActuator2UnitAttribute = new DeviceAttribute();
		temperatureActuator2UnitAttribute.setName("device.thermostat.targetTemperatureUnit." + "TemperatureActuator.2");
		temperatureActuator2UnitAttribute.setValue("C");
		attributeList.add(temperatureActuator2UnitAttribute);
		mDeviceAttributeList.put(17, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The bedroom thermostat uses the same key layout, starts in COOL_MODE and lists four
		// supported fan modes instead of two.
		device = customerDevice(mContext.getString(R.string.demo_sensor_bedroom_thermostat),
                ProductType.ZWAVE_THERMOSTAT, thermostatDeviceGroup, DeviceStatus.OFF, 18, mContext.getString(R.string.room_bedroom), 2);
		attributeList = (List) mDeviceAttributeList.get(18);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		currentModeAttribute = new DeviceAttribute();
		currentModeAttribute.setName("device.thermostat.currentMode." + "ThermostatMode.1");
		currentModeAttribute.setValue(ThermostatMode.COOL_MODE.name());
		attributeList.add(currentModeAttribute);
		supportedModesAttribute = new DeviceAttribute();
		supportedModesAttribute.setName("device.thermostat.supportedModes." + "ThermostatMode.1");
		supportedModesAttribute.setValue("[" + ThermostatMode.HEAT_MODE.name() + ", " + ThermostatMode.COOL_MODE.name() + ", " + ThermostatMode.OFF_MODE.name() + "]");
		attributeList.add(supportedModesAttribute);
		multilevelSensorTypeAttribute = new DeviceAttribute();
		multilevelSensorTypeAttribute.setName("multi.level.sensor.type." + "MultiLevelSensor.1");
		multilevelSensorTypeAttribute.setValue("temperature");
		attributeList.add(multilevelSensorTypeAttribute);
		multilevelSensorValueAttribute = new DeviceAttribute();
		multilevelSensorValueAttribute.setName("multi.level.sensor.value." + "MultiLevelSensor.1");
		multilevelSensorValueAttribute.setValue("22.0");
		attributeList.add(multilevelSensorValueAttribute);
		multilevelSensorUnitAttribute = new DeviceAttribute();
		multilevelSensorUnitAttribute.setName("multi.level.sensor.unit." + "MultiLevelSensor.1");
		multilevelSensorUnitAttribute.setValue("Celsius");
		attributeList.add(multilevelSensorUnitAttribute);
		fanModeAttribute = new DeviceAttribute();
		fanModeAttribute.setName("device.thermostat.fanMode." + "ThermostatFanMode.1");
		fanModeAttribute.setValue(ThermostatFanMode.AUTO.name());
		attributeList.add(fanModeAttribute);
		supportedFanModesAttribute = new DeviceAttribute();
		supportedFanModesAttribute.setName("device.thermostat.supportedFanModes." + "ThermostatFanMode.1");
		supportedFanModesAttribute.setValue("[" + ThermostatFanMode.AUTO.name() + ", " + ThermostatFanMode.AUTO_HIGH.name() + ", " + ThermostatFanMode.ON.name() + ", " + ThermostatFanMode.ON_HIGH.name() + "]");
		attributeList.add(supportedFanModesAttribute);
		temperatureActuator1TypeAttribute = new DeviceAttribute();
		temperatureActuator1TypeAttribute.setName("device.thermostat.targetTemperatureType." + "TemperatureActuator.1");
		temperatureActuator1TypeAttribute.setValue(ThermostatSetPointType.COOLING.name());
		attributeList.add(temperatureActuator1TypeAttribute);
		temperatureActuator1ValueAttribute = new DeviceAttribute();
		temperatureActuator1ValueAttribute.setName("device.thermostat.targetTemperature." + "TemperatureActuator.1");
		temperatureActuator1ValueAttribute.setValue("18.5");
		attributeList.add(temperatureActuator1ValueAttribute);
		temperatureActuator1UnitAttribute = new DeviceAttribute();
		temperatureActuator1UnitAttribute.setName("device.thermostat.targetTemperatureUnit." + "TemperatureActuator.1");
		temperatureActuator1UnitAttribute.setValue("C");
		attributeList.add(temperatureActuator1UnitAttribute);
		temperatureActuator2TypeAttribute = new DeviceAttribute();
		temperatureActuator2TypeAttribute.setName("device.thermostat.targetTemperatureType." + "TemperatureActuator.2");
		temperatureActuator2TypeAttribute.setValue(ThermostatSetPointType.HEATING.name());
		attributeList.add(temperatureActuator2TypeAttribute);
		temperatureActuator2ValueAttribute = new DeviceAttribute();
		temperatureActuator2ValueAttribute.setName("device.thermostat.targetTemperature." + "TemperatureActuator.2");
		temperatureActuator2ValueAttribute.setValue("23");
		attributeList.add(temperatureActuator2ValueAttribute);
		temperatureActuator2UnitAttribute = new DeviceAttribute();
		temperatureActuator2UnitAttribute.setName("device.thermostat.targetTemperatureUnit." + "TemperatureActuator.2");
		temperatureActuator2UnitAttribute.setValue("C");
		attributeList.add(temperatureActuator2UnitAttribute);
		mDeviceAttributeList.put(18, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The garage lock (id 19) starts LOCK, has one user slot and a tamper flag of false, and
		// otherwise repeats the living room lock's keys.
		device = customerDevice(mContext.getString(R.string.demo_sensor_garage_door_lock),
                ProductType.ZWAVE_DOOR_LOCK_YALE, doorDeviceGroup, DeviceStatus.OFF, 19, mContext.getString(R.string.room_garage), 3);
		device.setBatteryStatus(BatteryStatus.HIGH);
		attributeList = (List) mDeviceAttributeList.get(19);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute doorLockTamperingAttribute = new DeviceAttribute();
		doorLockTamperingAttribute.setName("device.fault.tamper");
		doorLockTamperingAttribute.setValue("false");
		attributeList.add(doorLockTamperingAttribute);
		DeviceAttribute doorLockModeAttribute = new DeviceAttribute();
		doorLockModeAttribute.setName("device.door.lock.mode");
		doorLockModeAttribute.setValue(DoorLockMode.NORMAL.name());
		attributeList.add(doorLockModeAttribute);
		DeviceAttribute doorLockAutoRelockModeAttribute = new DeviceAttribute();
		doorLockAutoRelockModeAttribute.setName("device.door.lock.auto.relock");
		doorLockAutoRelockModeAttribute.setValue("true");
		attributeList.add(doorLockAutoRelockModeAttribute);
		DeviceAttribute doorLockAutoRelockSecondsAttribute = new DeviceAttribute();
		doorLockAutoRelockSecondsAttribute.setName("device.door.lock.auto.relock.seconds");
		doorLockAutoRelockSecondsAttribute.setValue("30");
		attributeList.add(doorLockAutoRelockSecondsAttribute);
		DeviceAttribute doorLockUserCodes = new DeviceAttribute();
		doorLockUserCodes.setName("device.door.lock.number.of.user.codes");
		doorLockUserCodes.setValue("1");
		attributeList.add(doorLockUserCodes);
		DeviceAttribute doorLockUserCodesName1 = new DeviceAttribute();
		doorLockUserCodesName1.setName("device.door.lock.user.name.1");
		doorLockUserCodesName1.setValue("family");
		attributeList.add(doorLockUserCodesName1);
		DeviceAttribute doorLockUserCodesCode1 = new DeviceAttribute();
		doorLockUserCodesCode1.setName("device.door.lock.user.code.1");
		doorLockUserCodesCode1.setValue("1234");
		attributeList.add(doorLockUserCodesCode1);
		DeviceAttribute doorLockUserCodesStatus1 = new DeviceAttribute();
		doorLockUserCodesStatus1.setName("device.door.lock.user.status.1");
		doorLockUserCodesStatus1.setValue(UserCodeName.UserCodeStatus.NORMAL.name());
		attributeList.add(doorLockUserCodesStatus1);
		DeviceAttribute doorLockRelayGraceTimeAtt = new DeviceAttribute();
		doorLockRelayGraceTimeAtt.setName("device.graceTime");
		doorLockRelayGraceTimeAtt.setValue("0");
		attributeList.add(doorLockRelayGraceTimeAtt);
		DeviceAttribute triggerAlertDisarmed = new DeviceAttribute();
		triggerAlertDisarmed.setName("trigger.alert.disarmed");
		triggerAlertDisarmed.setValue(ScenarioStatus.ENABLED.name());
		attributeList.add(triggerAlertDisarmed);
		DeviceAttribute triggerAlertCustomized = new DeviceAttribute();
		triggerAlertCustomized.setName("trigger.alert.customized");
		triggerAlertCustomized.setValue(ScenarioStatus.ENABLED.name());
		attributeList.add(triggerAlertCustomized);
		DeviceAttribute triggerAlertArmed = new DeviceAttribute();
		triggerAlertArmed.setName("trigger.alert.armed");
		triggerAlertArmed.setValue(ScenarioStatus.ENABLED.name());
		attributeList.add(triggerAlertArmed);
		DeviceAttribute batteryAtt = new DeviceAttribute();
		batteryAtt.setName("battery.status");
		batteryAtt.setValue(BatteryStatus.HIGH.name());
		attributeList.add(batteryAtt);
		mDeviceAttributeList.put(19, attributeList);
		device.setAttributes(attributeList);
		device.setStatus(DeviceStatus.LOCK);
		mDevices.add(device);

		// The garage camera is marked inactive after customerDevice set it active. It starts with
		// HIGH quality and is not the default camera.
		device = customerDevice(mContext.getString(R.string.demo_sensor_garage_camera),
                ProductType.CAM_SERCOMM, cameraDeviceGroup, DeviceStatus.OFF, 20, mContext.getString(R.string.room_garage), 3);
		device.setActive(false);
		attributeList = (List) mDeviceAttributeList.get(20);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		videoQualityOptionAttribute = new DeviceAttribute();
		videoQualityOptionAttribute.setName("camera.video.quality.option");
		videoQualityOptionAttribute.setValue(CameraVideoQualityOption.HIGH.name());
		attributeList.add(videoQualityOptionAttribute);
		isDefaultAttribute = new DeviceAttribute();
		isDefaultAttribute.setName("camera.isDefault");
		isDefaultAttribute.setValue("false");
		attributeList.add(isDefaultAttribute);
		mDeviceAttributeList.put(20, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The security panel (id 21) carries panel attributes for bypass mode, readiness, exit
		// delay and partition support. getSecurityDevicesHavingAdvancedSettings lists id 21, but
		// no advanced settings list is stored under it.
		device = customerDevice(mContext.getString(R.string.demo_sensor_power_master),
                ProductType.TYCO_SECURITY_PANEL, securitycMasterPowerPanelGroup, DeviceStatus.OFF, 21, mContext.getString(R.string.room_living_room), 0);
		device.setRoom(mContext.getString(R.string.room_living_room));
		attributeList = (List) mDeviceAttributeList.get(21);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute panelBypassModeAttribute = new DeviceAttribute();
		panelBypassModeAttribute.setName("device.panel.bypass.mode");
		panelBypassModeAttribute.setValue(BypassArmMode.MANUAL_BYPASS.name());
		attributeList.add(panelBypassModeAttribute);
		DeviceAttribute panelReadyToArmAttribute = new DeviceAttribute();
		panelReadyToArmAttribute.setName("device.panel.ready.to.arm");
		panelReadyToArmAttribute.setValue("true");
		attributeList.add(panelReadyToArmAttribute);
		DeviceAttribute panelExitTimeAttribute = new DeviceAttribute();
		panelExitTimeAttribute.setName("device.panel.exit.delay");
		panelExitTimeAttribute.setValue("30000");
		attributeList.add(panelExitTimeAttribute);
		DeviceAttribute panelIsPartitionEnableAttribute = new DeviceAttribute();
		panelIsPartitionEnableAttribute.setName("device.panel.partition.enable");
		panelIsPartitionEnableAttribute.setValue("true");
		attributeList.add(panelIsPartitionEnableAttribute);
		mDeviceAttributeList.put(21, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// Multi-level sensors reuse the thermostat's MultiLevelSensor.1 keys, with the measured
		// quantity in the type attribute and the unit as free text. This one reports humidity as
		// "82" with unit "%".
		device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_humidity),
                ProductType.GENERAL_MULTI_LEVEL_SENSOR_ZWAVE, sensorDeviceGroup, DeviceStatus.OFF, 22, mContext.getString(R.string.room_living_room), 0);
		device.setBatteryStatus(BatteryStatus.HIGH);
		attributeList = (List) mDeviceAttributeList.get(22);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		multilevelSensorTypeAttribute = new DeviceAttribute();
		multilevelSensorTypeAttribute.setName("multi.level.sensor.type." + "MultiLevelSensor.1");
		multilevelSensorTypeAttribute.setValue("humidity");
		attributeList.add(multilevelSensorTypeAttribute);
		multilevelSensorValueAttribute = new DeviceAttribute();
		multilevelSensorValueAttribute.setName("multi.level.sensor.value." + "MultiLevelSensor.1");
		multilevelSensorValueAttribute.setValue("82");
		attributeList.add(multilevelSensorValueAttribute);
		multilevelSensorUnitAttribute = new DeviceAttribute();
		multilevelSensorUnitAttribute.setName("multi.level.sensor.unit." + "MultiLevelSensor.1");
		multilevelSensorUnitAttribute.setValue("%");
		attributeList.add(multilevelSensorUnitAttribute);
		batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.HIGH.name());
		attributeList.add(batteryAttribute);
		mDeviceAttributeList.put(22, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The unit is stored per device as text, so this temperature sensor reports Fahrenheit
		// while the thermostats report Celsius; nothing converts between them.
		device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_temperature),
                ProductType.GENERAL_MULTI_LEVEL_SENSOR_ZWAVE, sensorDeviceGroup,DeviceStatus.OFF, 23, mContext.getString(R.string.room_living_room), 0);
		device.setBatteryStatus(BatteryStatus.HIGH);
		attributeList = (List) mDeviceAttributeList.get(23);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		multilevelSensorTypeAttribute = new DeviceAttribute();
		multilevelSensorTypeAttribute.setName("multi.level.sensor.type." + "MultiLevelSensor.1");
		multilevelSensorTypeAttribute.setValue("temperature");
		attributeList.add(multilevelSensorTypeAttribute);
		multilevelSensorValueAttribute = new DeviceAttribute();
		multilevelSensorValueAttribute.setName("multi.level.sensor.value." + "MultiLevelSensor.1");
		multilevelSensorValueAttribute.setValue("74.5");
		attributeList.add(multilevelSensorValueAttribute);
		multilevelSensorUnitAttribute = new DeviceAttribute();
		multilevelSensorUnitAttribute.setName("multi.level.sensor.unit." + "MultiLevelSensor.1");
		multilevelSensorUnitAttribute.setValue("\u00b0F");
		attributeList.add(multilevelSensorUnitAttribute);
		batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.HIGH.name());
		attributeList.add(batteryAttribute);
		mDeviceAttributeList.put(23, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// A light-level sensor reporting "148" in Lux, without bypass or battery attributes.
		device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_light_level),
                ProductType.GENERAL_MULTI_LEVEL_SENSOR_ZWAVE, sensorDeviceGroup, DeviceStatus.OFF, 24, mContext.getString(R.string.room_living_room), 0);
		attributeList = (List) mDeviceAttributeList.get(24);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		multilevelSensorTypeAttribute = new DeviceAttribute();
		multilevelSensorTypeAttribute.setName("multi.level.sensor.type." + "MultiLevelSensor.1");
		multilevelSensorTypeAttribute.setValue("light");
		attributeList.add(multilevelSensorTypeAttribute);
		multilevelSensorValueAttribute = new DeviceAttribute();
		multilevelSensorValueAttribute.setName("multi.level.sensor.value." + "MultiLevelSensor.1");
		multilevelSensorValueAttribute.setValue("148");
		attributeList.add(multilevelSensorValueAttribute);
		multilevelSensorUnitAttribute = new DeviceAttribute();
		multilevelSensorUnitAttribute.setName("multi.level.sensor.unit." + "MultiLevelSensor.1");
		multilevelSensorUnitAttribute.setValue("Lux");
		attributeList.add(multilevelSensorUnitAttribute);
		mDeviceAttributeList.put(24, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// The kitchen window detector (id 25) is bypassable, starts with status ON and has stored
		// advanced settings. Its bypass drives the kitchen partition's readiness in
		// setSecurityDeviceBypass.
		device = customerDevice(mContext.getString(R.string.demo_sensor_kitchen_window_detector),
                ProductType.ZIGBEE_DOOR_CLEODE, doorSensorDeviceGroup, DeviceStatus.OFF, 25, mContext.getString(R.string.room_kitchen), 1);
		device.setBatteryStatus(BatteryStatus.HIGH);
		device.setRoom(mContext.getString(R.string.room_kitchen));
		attributeList = (List) mDeviceAttributeList.get(25);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		bypassAllowedAttribute = new DeviceAttribute();
		bypassAllowedAttribute.setName("device.bypass.allowed");
		bypassAllowedAttribute.setValue("true");
		attributeList.add(bypassAllowedAttribute);
		bypassAttribute = new DeviceAttribute();
		bypassAttribute.setName("device.bypass");
		bypassAttribute.setValue("false");
		attributeList.add(bypassAttribute);
		batteryAttribute = new DeviceAttribute();
		batteryAttribute.setName("battery.status");
		batteryAttribute.setValue(BatteryStatus.HIGH.name());
		attributeList.add(batteryAttribute);
		mDeviceAttributeList.put(25, attributeList);
		device.setAttributes(attributeList);
		device.setStatus(DeviceStatus.ON);
		mDevices.add(device);
		// Set right after the window is created, so scenario 2's trigger, built below, picks up 25
		// rather than the starting -1.
		mKitchenWindowId = 25;

		// The bathroom thermostat (id 26) repeats the thermostat layout but is attached to
		// partition position 2 (bedroom).
		device = customerDevice(mContext.getString(R.string.demo_sensor_bathroom_thermostat),
                ProductType.ZWAVE_THERMOSTAT, thermostatDeviceGroup, DeviceStatus.OFF, 26, mContext.getString(R.string.room_bathroom), 2);
		attributeList = (List) mDeviceAttributeList.get(26);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		currentModeAttribute = new DeviceAttribute();
		currentModeAttribute.setName("device.thermostat.currentMode." + "ThermostatMode.1");
		currentModeAttribute.setValue(ThermostatMode.HEAT_MODE.name());
		attributeList.add(currentModeAttribute);
		supportedModesAttribute = new DeviceAttribute();
		supportedModesAttribute.setName("device.thermostat.supportedModes." + "ThermostatMode.1");
		supportedModesAttribute.setValue("[" + ThermostatMode.HEAT_MODE.name() + ", " + ThermostatMode.COOL_MODE.name() + ", " + ThermostatMode.OFF_MODE.name() + "]");
		attributeList.add(supportedModesAttribute);
		multilevelSensorTypeAttribute = new DeviceAttribute();
		multilevelSensorTypeAttribute.setName("multi.level.sensor.type." + "MultiLevelSensor.1");
		multilevelSensorTypeAttribute.setValue("temperature");
		attributeList.add(multilevelSensorTypeAttribute);
		multilevelSensorValueAttribute = new DeviceAttribute();
		multilevelSensorValueAttribute.setName("multi.level.sensor.value." + "MultiLevelSensor.1");
		multilevelSensorValueAttribute.setValue("22.0");
		attributeList.add(multilevelSensorValueAttribute);
		multilevelSensorUnitAttribute = new DeviceAttribute();
		multilevelSensorUnitAttribute.setName("multi.level.sensor.unit." + "MultiLevelSensor.1");
		multilevelSensorUnitAttribute.setValue("Celsius");
		attributeList.add(multilevelSensorUnitAttribute);
		fanModeAttribute = new DeviceAttribute();
		fanModeAttribute.setName("device.thermostat.fanMode." + "ThermostatFanMode.1");
		fanModeAttribute.setValue(ThermostatFanMode.AUTO.name());
		attributeList.add(fanModeAttribute);
		supportedFanModesAttribute = new DeviceAttribute();
		supportedFanModesAttribute.setName("device.thermostat.supportedFanModes." + "ThermostatFanMode.1");
		supportedFanModesAttribute.setValue("[" + ThermostatFanMode.AUTO.name() + ", " + ThermostatFanMode.ON.name() + "]");
		attributeList.add(supportedFanModesAttribute);
		temperatureActuator1TypeAttribute = new DeviceAttribute();
		temperatureActuator1TypeAttribute.setName("device.thermostat.targetTemperatureType." + "TemperatureActuator.1");
		temperatureActuator1TypeAttribute.setValue(ThermostatSetPointType.COOLING.name());
		attributeList.add(temperatureActuator1TypeAttribute);
		temperatureActuator1ValueAttribute = new DeviceAttribute();
		temperatureActuator1ValueAttribute.setName("device.thermostat.targetTemperature." + "TemperatureActuator.1");
		temperatureActuator1ValueAttribute.setValue("21");
		attributeList.add(temperatureActuator1ValueAttribute);
		temperatureActuator1UnitAttribute = new DeviceAttribute();
		temperatureActuator1UnitAttribute.setName("device.thermostat.targetTemperatureUnit." + "TemperatureActuator.1");
		temperatureActuator1UnitAttribute.setValue("C");
		attributeList.add(temperatureActuator1UnitAttribute);
		temperatureActuator2TypeAttribute = new DeviceAttribute();
		temperatureActuator2TypeAttribute.setName("device.thermostat.targetTemperatureType." + "TemperatureActuator.2");
		temperatureActuator2TypeAttribute.setValue(ThermostatSetPointType.HEATING.name());
		attributeList.add(temperatureActuator2TypeAttribute);
		temperatureActuator2ValueAttribute = new DeviceAttribute();
		temperatureActuator2ValueAttribute.setName("device.thermostat.targetTemperature." + "TemperatureActuator.2");
		temperatureActuator2ValueAttribute.setValue("24");
		attributeList.add(temperatureActuator2ValueAttribute);
		temperatureActuator2UnitAttribute = new DeviceAttribute();
		temperatureActuator2UnitAttribute.setName("device.thermostat.targetTemperatureUnit." + "TemperatureActuator.2");
		temperatureActuator2UnitAttribute.setValue("C");
		attributeList.add(temperatureActuator2UnitAttribute);
		mDeviceAttributeList.put(26, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		// LIST OF GROUPS
		List homeAutomationAndRemotesTagsDeviceGroup = new ArrayList();
		// Key fobs belong to HomeAutomation and RemotesAndTags only.
		homeAutomationAndRemotesTagsDeviceGroup.add(ProductGroup.HomeAutomation.name());
		homeAutomationAndRemotesTagsDeviceGroup.add(ProductGroup.RemotesAndTags.name());

		// Key fobs pass a null room, so customerDevice leaves the room unset. No attributes are
		// added and setAttributes is never called for them; only the empty list from
		// customerDevice is stored under ids 40 and 41.
		device = customerDevice(mContext.getString(R.string.demo_sensor_hall_keyfob1),
                ProductType.ZWAVE_KEY_FOB, homeAutomationAndRemotesTagsDeviceGroup, DeviceStatus.OFF, 40, null, 1);
		mDevices.add(device);

		device = customerDevice(mContext.getString(R.string.demo_sensor_hall_keyfob2),
                ProductType.ZWAVE_KEY_FOB, homeAutomationAndRemotesTagsDeviceGroup, DeviceStatus.OFF, 41, null, 1);
		mDevices.add(device);


		// The gateway device has id 100, serial "200" and only the Box group; history entries
		// written by this class use 100 as the gateway's device id.
		device = customerDevice("Gateway", ProductType.TYCO_POWERMASTER360R_BOX, deviceGroups,
                DeviceStatus.ON, 100, mContext.getString(R.string.room_backyard), 0);
		mDevices.add(device);



		// scenarios
		mScenarios = new ArrayList();

		// MODE scenario with id 1, triggered when the first partition's name goes ON; its two
		// DEVICE actions name the blinds by id. sendScenarioExecutionCommand does not read these
		// actions: it switches the blinds because the scenario id is 1.
		Scenario scenario = new Scenario();
		scenario.setGatewayId(1L);
		scenario.setScenarioId(1L);
		scenario.setName(mContext.getString(R.string.demo_scenario_name_4));
		// GregorianCalendar months count from 0 and the calendar is lenient by default, so the
		// month value 12 rolls into the first month of the following year instead of failing.
		scenario.setFinalExecutionDate(new GregorianCalendar(2014, 12, 6, 19, 36, 6).getTime());
		scenario.setType(ScenarioType.MODE);
		ScenarioTriggerEvent t = new ScenarioTriggerEvent();
		t.setActivity(GatewayArmingMode.ON.name());
		GeneralParameter p = new GeneralParameter();
		p.setName("partition");
		p.setValue(((ArmingPartition) mPartitions.get(0)).getPartitionName());
		List<GeneralParameter> parameters = new ArrayList<GeneralParameter>();
		parameters.add(p);
		t.setParameters(parameters);
		scenario.setTriggerEvent(t);
		List<ScenarioAction> actions = new ArrayList<ScenarioAction>();
		ScenarioAction ScenarioActionDevice = new ScenarioAction();
		ScenarioActionDevice.setScenarioActionId(11L);
		ScenarioActionDevice.setType(ScenarioActionType.DEVICE);
		// The cast works because mBlindIds holds boxed Integer values; the list must already hold
		// two entries, so the blinds must be created before this scenario.
		ScenarioActionDevice.setDeviceId((Integer) mBlindIds.get(0));
		ScenarioActionDevice.setState(DeviceStatus.ON.name());
		ScenarioActionDevice.setDuration(0);
		actions.add(ScenarioActionDevice);
		ScenarioActionDevice = new ScenarioAction();
		ScenarioActionDevice.setScenarioActionId(12L);
		ScenarioActionDevice.setType(ScenarioActionType.DEVICE);
		ScenarioActionDevice.setDeviceId((Integer) mBlindIds.get(1));
		ScenarioActionDevice.setState(DeviceStatus.ON.name());
		ScenarioActionDevice.setDuration(0);
		actions.add(ScenarioActionDevice);
		scenario.setActions(actions);
		ScenarioValidityPeriod period = new ScenarioValidityPeriod();
		period.setMonday(true);
		period.setTuesday(true);
		period.setWednesday(true);
		period.setThursday(true);
		period.setFriday(true);
		period.setSaturday(true);
		period.setSunday(true);
		scenario.setValidityPeriod(period);
		mScenarios.add(scenario);

        // DEVICE scenario with id 2, triggered by the kitchen window. Its only action is an SMS
        // alert, and it is valid Monday to Friday. Running it changes only its status and final
        // execution date, since sendScenarioExecutionCommand has no device step for id 2.
        Scenario scenario1 = new Scenario();
        ScenarioTriggerEvent triggerEvent = new ScenarioTriggerEvent();
        List<ScenarioAction> actionList = new ArrayList<ScenarioAction>();
        ScenarioAction scenarioAction = new ScenarioAction();
        scenario1.setGatewayId(1L);
        scenario1.setScenarioId(2L);
        scenario1.setName(mContext.getString(R.string.demo_scenario_name_1));
        scenario1.setType(ScenarioType.DEVICE);
        scenarioAction.setScenarioActionId(21L);
        scenarioAction.setType(ScenarioActionType.ALERT);
        ScenarioActionAlert alert = new ScenarioActionAlert();
        scenarioAction.setAlert(alert);
        actionList.add(scenarioAction);
        scenario1.setActions(actionList);
        ScenarioValidityPeriod scenarioValidityPeriod = new ScenarioValidityPeriod();
        scenario1.setBackgroundPictureName("ic_scenario_picture_hifi_room");
        Calendar calendar = new GregorianCalendar(2014, 3, 23, 5, 55, 5);
        scenario1.setFinalExecutionDate(calendar.getTime());
        // Reads the window id set during device creation; had this scenario been built first, the
        // trigger would carry -1.
        triggerEvent.setDeviceId(mKitchenWindowId);
        alert.setAlertTargetType(EventNotificationTargetType.SMS);
        alert.setAlertTarget("+447700900000");
        scenarioValidityPeriod.setMonday(true);
        scenarioValidityPeriod.setTuesday(true);
        scenarioValidityPeriod.setWednesday(true);
        scenarioValidityPeriod.setThursday(true);
        scenarioValidityPeriod.setFriday(true);
        scenarioValidityPeriod.setSaturday(false);
        scenarioValidityPeriod.setSunday(false);
        // Start and stop are stored as strings and are not interpreted anywhere in this class.
        scenarioValidityPeriod.setStartAt("3600");
        scenarioValidityPeriod.setStopAt("21600");
        scenario1.setTriggerEvent(triggerEvent);
        scenario1.setValidityPeriod(scenarioValidityPeriod);
        mScenarios.add(scenario1);

		// MANUAL scenario with id 3 that turns the kitchen light OFF. It takes effect through the
		// hard-coded id-3 branch of sendScenarioExecutionCommand.
		Scenario scenario2 = new Scenario();
		scenario2.setGatewayId(1L);
		scenario2.setScenarioId(3L);
		scenario2.setName(mContext.getString(R.string.demo_scenario_name_3));
		scenario2.setBackgroundPictureName("ic_scenario_case_switch_all_lights_off");
		scenario2.setType(ScenarioType.MANUAL);
		ScenarioTriggerEvent triggerEvent1 = new ScenarioTriggerEvent();
		scenario2.setTriggerEvent(triggerEvent1);
		actions = new ArrayList<ScenarioAction>();
		scenarioAction = new ScenarioAction();
		scenarioAction.setScenarioActionId(31L);
		scenarioAction.setType(ScenarioActionType.DEVICE);
		scenarioAction.setDeviceId((Integer) mLightIds.get(0));
		scenarioAction.setState(DeviceStatus.OFF.name());
		actions.add(scenarioAction);
		// The duration is set after the action is added, which still applies because the list
		// holds the same action object.
		scenarioAction.setDuration(7200);
		scenario2.setActions(actions);
		period = new ScenarioValidityPeriod();
		period.setMonday(true);
		period.setTuesday(true);
		period.setWednesday(true);
		period.setThursday(true);
		period.setFriday(true);
		period.setSaturday(true);
		period.setSunday(true);
		scenario2.setValidityPeriod(period);
		mScenarios.add(scenario2);

		// MANUAL scenario with id 4 that turns the kitchen light ON, mirroring scenario 3.
		Scenario scenario3 = new Scenario();
		scenario3.setGatewayId(1L);
		scenario3.setScenarioId(4L);
		scenario3.setName(mContext.getString(R.string.demo_scenario_name_2));
		scenario3.setBackgroundPictureName("ic_scenario_case_switch_all_lights_on");
		scenario3.setType(ScenarioType.MANUAL);
		ScenarioTriggerEvent triggerEvent2 = new ScenarioTriggerEvent();
		scenario3.setTriggerEvent(triggerEvent2);
		actions = new ArrayList<ScenarioAction>();
		scenarioAction = new ScenarioAction();
		scenarioAction.setScenarioActionId(41L);
		scenarioAction.setType(ScenarioActionType.DEVICE);
		scenarioAction.setDeviceId((Integer) mLightIds.get(0));
		scenarioAction.setState(DeviceStatus.ON.name());
		actions.add(scenarioAction);
		scenarioAction.setDuration(7200);
		scenario3.setActions(actions);
		period = new ScenarioValidityPeriod();
		period.setMonday(true);
		period.setTuesday(true);
		period.setWednesday(true);
		period.setThursday(true);
		period.setFriday(true);
		period.setSaturday(true);
		period.setSunday(true);
		scenario3.setValidityPeriod(period);
		mScenarios.add(scenario3);

		// save default scenario
		scenarioDb.saveScenarios(mScenarios);

		// A new list is assigned, so code still holding the earlier mRecords reference keeps the
		// old list. Records start at id 0 because each id is the list size at the moment of
		// insertion.
		mRecords = new ArrayList();

        // add video records
        mRecords.clear();

        // 1(id=0): on alert event
        Date date = new Date(System.currentTimeMillis() - (86400000L + (3600000L * 2) + (1000 * 60 * 31)));
        // 86400000 + 2 × 3600000 + 31 × 60000 = 95,460,000 ms, so this record is dated 1 day 2
        // hours 31 minutes before now. It has id 0 and comes from the device at position 0. The
        // file URI is the raw resource id written as text.
        addVideoRecord(mRecords.size(), 0, date, String.valueOf(R.raw.outdoorcam_rec_m4v_opt), VideoRecordingTriggerType.ON_ALERT);

        // 2(id=1): on alert event
        date = new Date(System.currentTimeMillis() - (86400000L + (3600000L * 6) + (1000 * 60 * 22)));
        // 1 day 6 hours 22 minutes before now, id 1, named after the kitchen camera at position 1.
        addVideoRecord(mRecords.size(), 1, date, String.valueOf(R.raw.kitchen_rec_m4v_opt), VideoRecordingTriggerType.ON_ALERT);

        // 3(id=2): on alert event
        date = new Date(System.currentTimeMillis() - ((86400000L * 2) + (3600000L * 10) + (1000 * 2 * 60)));
        // 2 days 10 hours 2 minutes before now, id 2, named after the living room camera at
        // position 2.
        addVideoRecord(mRecords.size(), 2, date, String.valueOf(R.raw.living_rec_m4v_opt), VideoRecordingTriggerType.ON_ALERT);

        // Six snapshot resource ids, as text, become the frames of one image record.
        List <String> imagePreviewIds = new ArrayList<String>();
        imagePreviewIds.clear();
        imagePreviewIds.add(String.valueOf(R.raw.snapshot_01));
        imagePreviewIds.add(String.valueOf(R.raw.snapshot_02));
        imagePreviewIds.add(String.valueOf(R.raw.snapshot_03));
        imagePreviewIds.add(String.valueOf(R.raw.snapshot_04));
        imagePreviewIds.add(String.valueOf(R.raw.snapshot_05));
        imagePreviewIds.add(String.valueOf(R.raw.snapshot_06));

        // 2 days 1 hour 58 minutes before now; this image record gets id 3 because three video
        // records precede it.
        date = new Date(System.currentTimeMillis() - ((86400000L * 2) + (3600000L * 1) + (1000 * 58 * 60)));
        addImageRecord(mRecords.size(), 0, date, "outdoorcam_image_rec", imagePreviewIds, VideoRecordingTriggerType.ON_ALERT);


        // History is anchored to the first install time kept in preferences, not to the current
        // time, so the demo entries keep the same instants across launches.
        mHistory = new ArrayList();
        // A stored value of -1 means nothing was saved yet; the current time is then saved, and
        // later launches reuse it.
        long firstInstallTime = PreferenceStore.getFirstInstallTime(mContext);
        if (firstInstallTime == -1){
            firstInstallTime = System.currentTimeMillis();
            PreferenceStore.saveFirstInstallTime(mContext, firstInstallTime);
        }

        // 94,564,466 ms is about 26.3 hours, so this entry falls roughly a day before the first
        // install time. The offsets below grow, placing each entry a little earlier than the one
        // before.
        date = new Date(firstInstallTime - 94564466L);
        String message = mContext.getString(R.string.demo_history_entry_message_video_recording, mContext.getString(R.string.demo_sensor_kitchen_camera), mContext.getString(R.string.demo_login));
        addHistoryEvent(date, message, "Gateway", EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL, LogCategory.INFO, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 94565466L);
        message = mContext.getString(R.string.demo_history_entry_message_video_streaming, mContext.getString(R.string.demo_sensor_kitchen_camera), mContext.getString(R.string.demo_login));
        addHistoryEvent(date, message, "Gateway", EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL, LogCategory.INFO, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 95156541L);
        message = mContext.getString(R.string.history_partition_disarm, mContext.getString(R.string.room_living_room));
        addHistoryEvent(date, message, "Gateway", EntryReason.PROTECTION_DISARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 95456432L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_kitchen_camera), EntryReason.DEVICE_NOT_FOUND, LogCategory.INFO, ProductType.CAM_SERCOMM, 1);

        date = new Date(firstInstallTime - 95460000L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_bedroom_door_sensor), EntryReason.SENSOR_DETECTION, LogCategory.ALERT, ProductType.ZIGBEE_DOOR_CLEODE, 5);

        date = new Date(firstInstallTime - 95462232L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_hall_smoke_detector), EntryReason.SENSOR_DETECTION, LogCategory.ALERT, ProductType.TYCO_SMOKE, 3);

        date = new Date(firstInstallTime - 95465465L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_living_room_siren), EntryReason.DEVICE_NOT_FOUND, LogCategory.INFO, ProductType.ZWAVE_EXTERNAL_SIREN, 7);

        date = new Date(firstInstallTime - 95476543L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_living_room_motion_sensor), EntryReason.SENSOR_DETECTION, LogCategory.ALERT, ProductType.TYCO_MOTION, 6);

        date = new Date(firstInstallTime - 95654564L);
        String location = mContext.getString(R.string.room_living_room);
        message = mContext.getString(R.string.history_partition_away, location);
        addHistoryEvent(date, message, "Gateway", EntryReason.PROTECTION_ARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 96567745L);
        message = mContext.getString(R.string.demo_history_entry_message_video_recording, mContext.getString(R.string.demo_sensor_kitchen_camera), mContext.getString(R.string.demo_login));
        addHistoryEvent(date, message, "Gateway", EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL, LogCategory.INFO, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 96568745L);
        message = mContext.getString(R.string.demo_history_entry_message_video_streaming, mContext.getString(R.string.demo_sensor_kitchen_camera), mContext.getString(R.string.demo_login));
        addHistoryEvent(date, message, "Gateway", EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL, LogCategory.INFO, ProductType.SERCOMM_BOX, 100L);

        // Exactly two days: 2 × 24 × 60 × 60 = 172,800 seconds, and the L suffix on 1000 makes the
        // product long, giving 172,800,000 ms.
        date = new Date(firstInstallTime - (2 * 24 * 60 * 60) * 1000l);
        message = mContext.getString(R.string.history_partition_disarm, mContext.getString(R.string.room_garage));
        addHistoryEvent(date, message, "Gateway", EntryReason.PROTECTION_DISARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 172821654L);
        message = mContext.getString(R.string.history_partition_disarm, mContext.getString(R.string.room_kitchen));
        addHistoryEvent(date, message, "Gateway", EntryReason.PROTECTION_DISARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 172845612L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_living_room_motion_sensor), EntryReason.SENSOR_DETECTION, LogCategory.ALERT, ProductType.TYCO_MOTION, 6);

        date = new Date(firstInstallTime - 174651324L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_kitchen_window_detector), EntryReason.SENSOR_DETECTION, LogCategory.INFO, ProductType.ZIGBEE_DOOR_CLEODE, 25);


		// Thermostat metadata declares fan support, heat limits of 15.0 to 35.0, cool limits of
		// 1.5 to 30.0, all as strings, and direct operational control.
		ProductMetadata thermostat = new ProductMetadata();
		List<ProductCharacteristic> thermosatProductcharacteristics = new ArrayList<ProductCharacteristic>();
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.IsFanSupported.getCharacteristicName(), Boolean.TRUE.toString()));
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.MaxHeatTemperature.getCharacteristicName(), "35.0"));
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.MinHeatTemperature.getCharacteristicName(), "15.0"));
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.MaxCoolTemperature.getCharacteristicName(), "30.0"));
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.MinCoolTemperature.getCharacteristicName(), "1.5"));
        thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.ThermostatOperationalControlType.getCharacteristicName(), ThermostatOperationalControl.DIRECT_CONTROL.name()));
		thermostat.setCharacteristics(thermosatProductcharacteristics);
		thermostat.setType(ProductType.ZWAVE_THERMOSTAT.name());
		mProductMetadata.put(ProductType.ZWAVE_THERMOSTAT.name().toLowerCase(Locale.ENGLISH), thermostat);
		ProductMetadata camera = new ProductMetadata();
		List<ProductCharacteristic> cameraProductcharacteristics = new ArrayList<ProductCharacteristic>();
		cameraProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.SupportViewOnDemand.getCharacteristicName(), Boolean.TRUE.toString()));
		cameraProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.TriggerRecordingOnAlert.getCharacteristicName(), Boolean.TRUE.toString()));
		camera.setCharacteristics(cameraProductcharacteristics);
		camera.setType(ProductType.TYCO_MOTION_CAMERA.name());
		mProductMetadata.put(ProductType.TYCO_MOTION_CAMERA.name().toLowerCase(Locale.ENGLISH), camera);
		ProductMetadata motionDetector = new ProductMetadata();
		List<ProductCharacteristic> motionDetectorProductcharacteristics = new ArrayList<ProductCharacteristic>();
		motionDetectorProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.TriggerRecordingOnAlert.getCharacteristicName(), Boolean.TRUE.toString()));
		motionDetector.setCharacteristics(motionDetectorProductcharacteristics);
		motionDetector.setType(ProductType.TYCO_MOTION.name());
		mProductMetadata.put(ProductType.TYCO_MOTION.name().toLowerCase(Locale.ENGLISH), motionDetector);
		ProductMetadata doorDetector = new ProductMetadata();
		List<ProductCharacteristic> doorDetectorProductcharacteristics = new ArrayList<ProductCharacteristic>();
		doorDetectorProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.TriggerRecordingOnAlert.getCharacteristicName(), Boolean.TRUE.toString()));
		doorDetector.setCharacteristics(doorDetectorProductcharacteristics);
		doorDetector.setType(ProductType.ZIGBEE_DOOR_CLEODE.name());
		mProductMetadata.put(ProductType.ZIGBEE_DOOR_CLEODE.name().toLowerCase(Locale.ENGLISH), doorDetector);
		ProductMetadata securityPanel = new ProductMetadata();
		List<ProductCharacteristic> securityPanelProductcharacteristics = new ArrayList<ProductCharacteristic>();
		securityPanelProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.TriggerRecordingOnAlert.getCharacteristicName(), Boolean.TRUE.toString()));
		securityPanel.setCharacteristics(securityPanelProductcharacteristics);
		securityPanel.setType(ProductType.TYCO_SECURITY_PANEL.name());
		mProductMetadata.put(ProductType.TYCO_SECURITY_PANEL.name().toLowerCase(Locale.ENGLISH), securityPanel);

		// Three qualities with frame rates 5, 10 and 15 and resolutions 320x240, 640x480 and
		// 1280x720, all with NORMAL fixed quality.
		CameraVideoQuality qualityLow = new CameraVideoQuality();
		qualityLow.setFixedQuality(CameraFixedQuality.NORMAL);
		qualityLow.setMaxFrameRate(5);
		qualityLow.setVideoQualityOption(CameraVideoQualityOption.LOW);
		qualityLow.setResolution(CameraResoution.RESOLUTION_320x240);
		mCameraVideoQualities.add(qualityLow);

		CameraVideoQuality qualityMedium = new CameraVideoQuality();
		qualityMedium.setFixedQuality(CameraFixedQuality.NORMAL);
		qualityMedium.setMaxFrameRate(10);
		qualityMedium.setVideoQualityOption(CameraVideoQualityOption.MEDIUM);
		qualityMedium.setResolution(CameraResoution.RESOLUTION_640x480);
		mCameraVideoQualities.add(qualityMedium);

		CameraVideoQuality qualityHigh = new CameraVideoQuality();
		qualityHigh.setFixedQuality(CameraFixedQuality.NORMAL);
		qualityHigh.setMaxFrameRate(15);
		qualityHigh.setVideoQualityOption(CameraVideoQualityOption.HIGH);
		qualityHigh.setResolution(CameraResoution.RESOLUTION_1280x720);
		mCameraVideoQualities.add(qualityHigh);

		// Two panel codes with ids 1 and 2; both user sites built below take the first.
		SecurityPanelUserCode codeOne = new SecurityPanelUserCode();
		codeOne.setUserCodeId(1);
		codeOne.setUserCode("1111");
		mSecurityPanelUserCodes.add(codeOne);
		SecurityPanelUserCode codeTwo = new SecurityPanelUserCode();
		codeTwo.setUserCodeId(2);
		codeTwo.setUserCode("2222");
		mSecurityPanelUserCodes.add(codeTwo);

		// Advanced settings for ids 0, 5, 6 and 25 are four separate lists with equal content:
		// location "5", alarm LED "0" and sensitivity "0". Each setting carries its valid values
		// keyed by the same strings, so location "5" maps to the kitchen label in that map.
		// Because the lists are separate, updating one id leaves the others unchanged.
		List<SecurityPanelConfiguration> configList = new ArrayList<SecurityPanelConfiguration>();
		SecurityPanelConfiguration config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_location));
		config.setValue("5");
		HashMap<String, String> validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.room_backyard));
		validValues.put("1", mContext.getString(R.string.room_bathroom));
		validValues.put("2", mContext.getString(R.string.room_bedroom));
		validValues.put("3", mContext.getString(R.string.room_garage));
		validValues.put("4", mContext.getString(R.string.room_hall));
		validValues.put("5", mContext.getString(R.string.room_kitchen));
		validValues.put("6", mContext.getString(R.string.room_living_room));
		config.setValidValues(validValues);
		configList.add(config);

		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_alarm_led));
		config.setValue("0");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.detail_action_on));
		validValues.put("1", mContext.getString(R.string.detail_action_off));
		config.setValidValues(validValues);
		configList.add(config);

		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_sensitivity));
		config.setValue("0");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.low_sensitivity_value));
		validValues.put("1", mContext.getString(R.string.high_sensitivity_value));
		config.setValidValues(validValues);
		configList.add(config);
		// Key 0 is the backyard motion camera, which also appears in
		// getSecurityDevicesHavingAdvancedSettings.
		mSecurityDeviceAdvancedSettings.put(0, configList);

		configList = new ArrayList<SecurityPanelConfiguration>();
		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_location));
		config.setValue("5");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.room_backyard));
		validValues.put("1", mContext.getString(R.string.room_bathroom));
		validValues.put("2", mContext.getString(R.string.room_bedroom));
		validValues.put("3", mContext.getString(R.string.room_garage));
		validValues.put("4", mContext.getString(R.string.room_hall));
		validValues.put("5", mContext.getString(R.string.room_kitchen));
		validValues.put("6", mContext.getString(R.string.room_living_room));
		config.setValidValues(validValues);
		configList.add(config);

		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_alarm_led));
		config.setValue("0");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.detail_action_on));
		validValues.put("1", mContext.getString(R.string.detail_action_off));
		config.setValidValues(validValues);
		configList.add(config);

		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_sensitivity));
		config.setValue("0");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.low_sensitivity_value));
		validValues.put("1", mContext.getString(R.string.high_sensitivity_value));
		config.setValidValues(validValues);
		configList.add(config);
		mSecurityDeviceAdvancedSettings.put(5, configList);

		configList = new ArrayList<SecurityPanelConfiguration>();
		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_location));
		config.setValue("5");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.room_backyard));
		validValues.put("1", mContext.getString(R.string.room_bathroom));
		validValues.put("2", mContext.getString(R.string.room_bedroom));
		validValues.put("3", mContext.getString(R.string.room_garage));
		validValues.put("4", mContext.getString(R.string.room_hall));
		validValues.put("5", mContext.getString(R.string.room_kitchen));
		validValues.put("6", mContext.getString(R.string.room_living_room));
		config.setValidValues(validValues);
		configList.add(config);

		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_alarm_led));
		config.setValue("0");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.detail_action_on));
		validValues.put("1", mContext.getString(R.string.detail_action_off));
		config.setValidValues(validValues);
		configList.add(config);

		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_sensitivity));
		config.setValue("0");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.low_sensitivity_value));
		validValues.put("1", mContext.getString(R.string.high_sensitivity_value));
		config.setValidValues(validValues);
		configList.add(config);
		mSecurityDeviceAdvancedSettings.put(6, configList);

		configList = new ArrayList<SecurityPanelConfiguration>();
		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_location));
		config.setValue("5");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.room_backyard));
		validValues.put("1", mContext.getString(R.string.room_bathroom));
		validValues.put("2", mContext.getString(R.string.room_bedroom));
		validValues.put("3", mContext.getString(R.string.room_garage));
		validValues.put("4", mContext.getString(R.string.room_hall));
		validValues.put("5", mContext.getString(R.string.room_kitchen));
		validValues.put("6", mContext.getString(R.string.room_living_room));
		config.setValidValues(validValues);
		configList.add(config);

		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_alarm_led));
		config.setValue("0");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.detail_action_on));
		validValues.put("1", mContext.getString(R.string.detail_action_off));
		config.setValidValues(validValues);
		configList.add(config);

		config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_sensitivity));
		config.setValue("0");
		validValues = new HashMap<String, String>();
		validValues.put("0", mContext.getString(R.string.low_sensitivity_value));
		validValues.put("1", mContext.getString(R.string.high_sensitivity_value));
		config.setValidValues(validValues);
		configList.add(config);
		mSecurityDeviceAdvancedSettings.put(25, configList);

		// Sites are keyed by their numeric id, so getSiteDetails and updateSite can look a site up
		// directly by the id they receive.
		SiteDetails homeSite = new SiteDetails();
		homeSite.setSiteId(new com.mellano.ch.api.model.Id( 123456));
		homeSite.setSiteReference(mContext.getString(R.string.demo_home_site_ref));
		homeSite.setSiteLabel("My Home Site");
		homeSite.setAbbrLabel("My Home");
		mSites.put(123456, homeSite);

		SiteDetails countrySite = new SiteDetails();
		countrySite.setSiteId(new com.mellano.ch.api.model.Id(456789));
		countrySite.setSiteReference(mContext.getString(R.string.demo_country_home_site_ref));
		countrySite.setSiteLabel("My Country Home Site");
		countrySite.setAbbrLabel("Country");
		mSites.put(456789, countrySite);

		// Home site user with user site id and user id 123, MAIN type and ACTIVE status. Both user
		// sites are given the shared permission list and the first panel code object.
		UserSite mySiteUser = new UserSite();
		mySiteUser.setUserSiteId(new com.mellano.ch.api.model.Id(123));
		mySiteUser.setSite((Site) mSites.get(123456));
		mySiteUser.setUserName(mContext.getString(R.string.demo_login));
		mySiteUser.setFirstName(mContext.getString(R.string.demo_firstname));
		mySiteUser.setLastName(mContext.getString(R.string.demo_lastname));
		mySiteUser.setEmail("demo.user@home.example");
		mySiteUser.setPhone("+447700900000");
		mySiteUser.setUserId(new com.mellano.ch.api.model.Id( 123));
		mySiteUser.setUserType(UserType.MAIN);
		mySiteUser.setUserSiteStatus(UserStatus.ACTIVE);
		mySiteUser.setStatus(UserStatus.ACTIVE);
		mySiteUser.setPermissions(customerPermissions);
		mySiteUser.setAuthorizeLocationSharing(true);
		mySiteUser.setAuthorizeMarketingMessage(true);
		mySiteUser.setAcceptTermsConditions(true);
		mySiteUser.setApprovePrivatePolicy(true);
		mySiteUser.setUserCode((SecurityPanelUserCode) mSecurityPanelUserCodes.get(0));
		mUserSites.add(mySiteUser);

		// Country site user with ids 456 and SUB_ACCOUNT type; getAllSiteUsers returns it only
		// when asked for site 456789.
		UserSite myCountryUser = new UserSite();
		myCountryUser.setUserSiteId(new com.mellano.ch.api.model.Id(456));
		myCountryUser.setSite((Site) mSites.get(456789));
		myCountryUser.setUserName(mContext.getString(R.string.demo_login));
		myCountryUser.setFirstName(mContext.getString(R.string.demo_firstname));
		myCountryUser.setLastName(mContext.getString(R.string.demo_lastname));
		myCountryUser.setEmail("demo.user@home.example");
		myCountryUser.setPhone("+447700900000");
		myCountryUser.setUserId(new com.mellano.ch.api.model.Id( 456));
		myCountryUser.setUserType(UserType.SUB_ACCOUNT);
		myCountryUser.setUserSiteStatus(UserStatus.ACTIVE);
		myCountryUser.setStatus(UserStatus.ACTIVE);
		myCountryUser.setPermissions(customerPermissions);
		myCountryUser.setAuthorizeLocationSharing(true);
		myCountryUser.setAuthorizeMarketingMessage(true);
		myCountryUser.setAcceptTermsConditions(true);
		myCountryUser.setApprovePrivatePolicy(true);
		myCountryUser.setUserCode((SecurityPanelUserCode) mSecurityPanelUserCodes.get(0));
		mUserSites.add(myCountryUser);
		// The profile's other sites receive the mUserSites list built just above.
		mDetails.setOtherUserSites(mUserSites);
	}

    /**
     * Builds the device through the ProductType overload with ZWAVE_RELAY_REMOTEC_ZRM_80SA, then
     * replaces that type with the given string. The result matches what the other overload would
     * build except for its type.
     */
    private static CustomerDevice customerDevice(String deviceName, String type, List groups,
                                                 DeviceStatus status, long deviceId, String room,
                                                 int partition) {

        CustomerDevice sensor = customerDevice(deviceName, ProductType.ZWAVE_RELAY_REMOTEC_ZRM_80SA,
                groups, status, deviceId, room, partition);

        sensor.setType(type);

        return sensor;
    }

    /**
     * Creates an active device with the given name, groups, status and id.
     */
    private static CustomerDevice customerDevice(String deviceName, ProductType type, List groups,
                                                 DeviceStatus status, long deviceId, String room,
                                                 int partition) {

        CustomerDevice sensor = new CustomerDevice();
        sensor.setActive(true);
        sensor.setName(deviceName);
        sensor.setGroups(groups);
        sensor.setType(type.getType());
        sensor.setDeviceId(new Id(deviceId));
        // Serial is 100 plus the id as text; for example, id 9 gives "109" and the gateway's 100
        // gives "200". getDeviceBySerial depends on this rule.
        long serial = 100 + deviceId;
        sensor.setSerial(serial + "");
        sensor.setStatus(status);

        if (room != null) {
            sensor.setRoom(room);
        }

        List partitions = new ArrayList();
        // A partition index of -1, or one at or beyond the list size, leaves the device's
        // partition list empty instead of throwing.
        if (partition != -1 && partition < mPartitions.size()) {
            partitions.add(mPartitions.get(partition));
        }

        sensor.setPartitions(partitions);

        // The list read first is discarded. A new empty list always replaces whatever was stored
        // under this id, including lists from an earlier load, and callers then fill it.
        List deviceAttributeList = (List) mDeviceAttributeList.get((int)deviceId);
        deviceAttributeList = new ArrayList();
        mDeviceAttributeList.put((int) deviceId,deviceAttributeList);
        return sensor;
    }

    /**
     * Appends one entry holding the date both as a Date and as epoch milliseconds; getHistory
     * filters on the millisecond value. Target types start as an empty list, and entries are only
     * appended here, never sorted.
     */
    private static void addHistoryEvent(Date dateLog, String message, String device, EntryReason entryReason, LogCategory category, ProductType deviceType, long deviceId) {

        HistoryEntry entry = new HistoryEntry();
        entry.setEntryDate(dateLog);
        entry.setEntryDateTimestamp(dateLog.getTime());
        entry.setMessage(message);
        entry.setEntryReason(entryReason.name());
        entry.setDeviceName(device);
        entry.setDeviceType(deviceType.getType());
        entry.setCategory(category);
        entry.setTargetTypes(new ArrayList());
        entry.setDeviceId(deviceId);

        mHistory.add(entry);
    }

    /**
     * index becomes both the record id and the file name; for example, 2 gives "record_2.mp4".
     * deviceId is used as a position in mDevices only to fetch the sensor name, while the sensor
     * type is set to CAM_SERCOMM whatever the device is.
     */
    private static void addVideoRecord(long index, long deviceId, Date date, String filePath, VideoRecordingTriggerType triggerType) {
        VideoRecord record = new VideoRecord();
        record.setId(new Id(index));
        record.setFileName("record_" + index + ".mp4");
        record.setFileUri(filePath);
        record.setDate(date);
        record.setTriggerType(triggerType);
        record.setSensorName(((CustomerDevice) mDevices.get((int) deviceId)).getName());
        record.setSensorType(ProductType.CAM_SERCOMM.getType());
        record.setRecordingType(VideoRecordingType.VIDEO);

        mRecords.add(record);
    }

    /**
     * Same as addVideoRecord, but the record holds a list of frame URIs instead of a single file,
     * with the TYCO_MOTION_CAMERA sensor type and the IMAGE recording type.
     */
    private static void addImageRecord(long index, long deviceId, Date date, String fileName, List urls, VideoRecordingTriggerType triggerType) {
        VideoRecord record = new VideoRecord();
        record.setId(new Id(index));
        record.setFileName(fileName);
        record.setImageUris(urls);
        record.setDate(date);
        record.setTriggerType(triggerType);
        record.setSensorName(((CustomerDevice) mDevices.get((int) deviceId)).getName());
        record.setSensorType(ProductType.TYCO_MOTION_CAMERA.getType());
        record.setRecordingType(VideoRecordingType.IMAGE);

        mRecords.add(record);
    }

    /**
     * Reports zero credits for every customer.
     */
    @Override
    public int getCreditCount(String customerId) {
        // number of available credits
        return 0;
    }

    /**
     * Returns 12 consumed and 12 unused credits whatever the customer and date range.
     */
    @Override
    public CreditSummary getCreditUsageHistory(String customerId, Date startDate, Date endDate) {
        CreditSummary creditSummary = new CreditSummary();
        creditSummary.setConsumedCredits(12);
        creditSummary.setUnusedCredits(12);
        return creditSummary;
    }

    /**
     * Builds the details once per instance and returns the same object on later calls, so the
     * gateway id and time zone from the first call stick. On that first build it promotes each
     * partition whose timestamp is at least 30 seconds old: ON_EXIT_DELAY becomes ON and
     * PRESENCE_EXIT_DELAY becomes PRESENCE. Later calls skip this; getGatewayPartitionArmingMode
     * applies the same promotion one partition at a time.
     */
    @Override
    public CustomerGatewayDetails getCustomerGatewayDetails(long gatewayId) {

        if (mGatewayDetails == null) {

            mGatewayDetails = new CustomerGatewayDetails();
            mGatewayDetails.setVideoEnabled(true);
            mGatewayDetails.setGatewayId(new Id(gatewayId));
            // Holds the device's default time zone id until setGatewayTimezone changes it on this
            // instance.
            mGatewayDetails.setTimeZone(TimeZone.getDefault().getID());

            // If arming delay is finished change arming mode from
            // ON_EXIT_DELAY to ON or -> PRESENCE_EXIT_DELAY to PRESENCE
            for (int i = 0; i < mPartitions.size(); i++) {
                Date armedTimeStamp = ((ArmingPartition) mPartitions.get(i)).getTimestamp();
                if (armedTimeStamp != null) {

                    // Example: a partition armed at time t and read at t + 31000 ms gives a diff
                    // of 31000, which is at least 30000, so ON_EXIT_DELAY becomes ON. Read at t +
                    // 29000 ms, it stays in the delay state.
                    long diff = (System.currentTimeMillis() - armedTimeStamp.getTime());
                    if (diff >= 30000) {
                        if (((ArmingPartition) mPartitions.get(i)).getArmingMode().name().equals(GatewayArmingMode.ON_EXIT_DELAY.name())) {
                            ((ArmingPartition) mPartitions.get(i)).setArmingMode(GatewayArmingMode.ON);
                        } else if (((ArmingPartition) mPartitions.get(i)).getArmingMode().name().equals(GatewayArmingMode.PRESENCE_EXIT_DELAY.name())) {
                            ((ArmingPartition) mPartitions.get(i)).setArmingMode(GatewayArmingMode.PRESENCE);
                        }
                    }
                }
            }

            // Receives the shared partition list, so arming changes made later through that list
            // show up in these details.
            mGatewayDetails.setPartitions(mPartitions);
            mGatewayDetails.setCustomerId(new Id(1));
            mGatewayDetails.setConnectionType(GatewayConnectionType.ETHERNET);
            mGatewayDetails.setDualWifiEnabled(false);

            // 1024 * 5 KB
            long usedStorage = 5 * 1024 * 1024;
            mGatewayDetails.setUsedStorage(usedStorage);
        }

        return mGatewayDetails;
    }

    @Override
    public String getDefaultLanguage(String customerId) {
        return "en_US";
    }

    /**
     * Searches by id rather than by position, so it also finds the key fobs and the gateway. It
     * returns null for an unknown id.
     */
    @Override
    public CustomerDevice getDevice(long deviceId) {
        CustomerDevice sensor = null;
        for (Iterator iter = mDevices.iterator(); iter.hasNext(); ) {
            CustomerDevice sensorTmp = (CustomerDevice) iter.next();
            if (sensorTmp.getDeviceId().getLongId() == deviceId) {
                sensor = sensorTmp;
                break;
            }
        }

        return sensor;
    }

    @Override
    public MobileHomeServiceResponse removeDevice(long deviceId) {
        return null;
    }

    /**
     * Hands over the list stored for the id, or null when the id has none, and reports success in
     * both cases.
     */
    @Override
    public DeviceAttributesResponse getDeviceAttributes(long deviceId) {
        DeviceAttributesResponse deviceAttributesResponse = new DeviceAttributesResponse();
        deviceAttributesResponse.setSuccess(true);

        deviceAttributesResponse.setDeviceAtrribute((List) mDeviceAttributeList.get((int)deviceId));


        return deviceAttributesResponse;
    }

    /**
     * Builds one DeviceAttributes per requested id, in request order, either filtered by attribute
     * name or unfiltered.
     */
    @Override
    public DevicesAttributesResponse getDevicesAttributes(List deviceIds, List attrName) {
        DevicesAttributesResponse devicesAttributesResponse = new DevicesAttributesResponse();
        List<DeviceAttributes> listDeviceAtrributes = new ArrayList<DeviceAttributes>();

        // The loop casts every element to Long, so deviceIds must hold Long values; an Integer
        // element throws ClassCastException. Each id is narrowed to int for the Hashtable key.
        for (Long deviceId:(List<Long>)deviceIds) {
            List<DeviceAttribute> deviceAtrributes = new ArrayList<DeviceAttribute>();
            // An empty or missing name list means no filtering
            if(attrName!=null && attrName.size() > 0) {
                // With a name filter, only attributes whose names appear in attrName are copied,
                // in stored order; for example, id 14 filtered on dimmer.level yields one
                // attribute with the value "50". An id with no stored list throws
                // NullPointerException here.
                List<DeviceAttribute> deviceAttributeList = (List)mDeviceAttributeList.get((int) (long) deviceId);
                for(int i=0;i<deviceAttributeList.size();i++) {
                    DeviceAttribute att = deviceAttributeList.get(i);
                    if(attrName.contains(att.getName())) {
                        deviceAtrributes.add(att);
                    }
                }
            }else{
                deviceAtrributes = (List) mDeviceAttributeList.get((int) (long) deviceId);
            }
            DeviceAttributes devA = new DeviceAttributes();
            devA.setDeviceId(deviceId);
            devA.setDeviceAtrributes(deviceAtrributes);
            listDeviceAtrributes.add(devA);
        }

        devicesAttributesResponse.setSuccess(true);
        devicesAttributesResponse.setListDeviceAtrributes(listDeviceAtrributes);


        return devicesAttributesResponse;
    }

    /**
     * Serials follow the 100-plus-id rule, so "125" finds the kitchen window. The gateway id is
     * ignored, and a null serial throws NullPointerException.
     */
    @Override
    public CustomerDevice getDeviceBySerial(long gatewayId, String serial) {
        CustomerDevice sensor = null;
        for (Iterator iter = mDevices.iterator(); iter.hasNext(); ) {
            CustomerDevice sensorTmp = (CustomerDevice) iter.next();
            if (serial.equals(sensorTmp.getSerial())) {
                sensor = sensorTmp;
                break;
            }
        }
        return sensor;
    }

    /**
     * Returns a new array on each call, filled with the shared device objects; the gateway id is
     * ignored.
     */
    @Override
    public CustomerDevice[] getDevices(long gatewayId) {
        return (com.mellano.ch.api.model.CustomerDevice[]) mDevices.toArray(new CustomerDevice[mDevices.size()]);
    }

    /**
     * Compares each device's stored type string with each requested constant's name(). The break
     * adds a device at most once even when several requested types match it.
     */
    @Override
    public CustomerDevice[] getDevicesByType(long gatewayId, ProductType[] types) {
        List ret = new ArrayList();
        for (Iterator iter = mDevices.iterator(); iter.hasNext(); ) {
            CustomerDevice device = (CustomerDevice) iter.next();
            for (int i = 0; i < types.length; i++) {
                if (device.getType().equals(types[i].name())) {
                    ret.add(device);
                    break;
                }
            }
        }

        return (com.mellano.ch.api.model.CustomerDevice[]) ret.toArray(new CustomerDevice[ret.size()]);
    }

    /**
     * Every user name maps to gateway 1, the id that the scenarios also carry.
     */
    @Override
    public long getGatewayId(String userName) {
        return 1;
    }

    /**
     * With both dates set, the method keeps entries whose millisecond timestamp lies between them,
     * bounds included; a range from t − 1000 to t keeps an entry stamped exactly t. If either date
     * is null, the whole shared list is used.
     */
    @Override
    public HistoryResponse getHistory(GetHistoryRequest options) {

        List historyEvent = new ArrayList();

        // A single null date is enough to skip filtering, so a request with only a start date
        // returns everything.
        if (options.getStartDate() != null && options.getEndDate() != null) {
            for (Iterator iter = mHistory.iterator(); iter.hasNext(); ) {
                HistoryEntry entry = (HistoryEntry) iter.next();
                if (entry.getEntryDateTimestamp() >= options.getStartDate().getTime() && entry.getEntryDateTimestamp() <= options.getEndDate().getTime()) {
                    historyEvent.add(entry);
                }
            }
        } else {
            // No copy is made, so the sort that follows reorders mHistory itself and the response
            // carries the shared list.
            historyEvent = mHistory;

        }

        HistoryResponse historyResponse = new HistoryResponse();

        // The comparator decides the order; addHistoryEvent appends without sorting, so this is
        // the only place entries are put in order.
        Collections.sort(historyEvent, new HistoryEntryComparator());

        historyResponse.setHistoryEntries(historyEvent);

        return historyResponse;
    }

    @Override
    public Id getStreamingCamera(long deviceId) {
        return null;
    }

    @Override
    public ImageSession refreshImageSession(ImageSession img) {
        // The refreshed session carries only the image URL of the one passed in; a session that
        // has none yet gets its camera's image, as startImage gives it.
        ImageSession imgSession = new ImageSession();
        imgSession.setImageUrl(img.getImageUrl() != null ? img.getImageUrl() : startImage(img.getDeviceId().getLongId()).getImageUrl());
        return imgSession;
    }

    /**
     * Accepts every command and reports success without changing any state.
     */
    @Override
    public boolean sendCameraCommand(long deviceId, CameraCommand command) {
        return true;
    }

    /**
     * Overwrites the values of attributes the device already has, matched by name. Names it lacks
     * are ignored, so this never adds an attribute. An id with no stored list throws
     * NullPointerException, and if a name occurs twice in the stored list, both copies change.
     * Example: id 14 with dimmer.level "80" changes that attribute but not the level set through
     * setLevel.
     */
    @Override
    public MobileHomeServiceResponse setDeviceAttributes(long deviceId, DeviceAttribute[] attrdata) {
        MobileHomeServiceResponse mobileHomeServiceResponse = new MobileHomeServiceResponse();

        List deviceAtrributes = (List) mDeviceAttributeList.get((int)deviceId);

        for (DeviceAttribute deviceAttribute : attrdata) {
            for(int i=0;i<deviceAtrributes.size();i++) {
                DeviceAttribute attrTmp = (DeviceAttribute)deviceAtrributes.get(i);
                if(deviceAttribute.getName().equals(attrTmp.getName())) {
                    attrTmp.setValue(deviceAttribute.getValue());
                }
            }
        }

        mobileHomeServiceResponse.setSuccess(true);

        return mobileHomeServiceResponse;
    }

    /**
     * Treats the id as a position in mDevices, which matches ids 0 to 26. Ids 40, 41 and 100 point
     * past the 30-entry list and throw IndexOutOfBoundsException, while getDevice, which searches
     * by id, does find them.
     */
    @Override
    public boolean setDeviceStatus(long deviceId, DeviceStatus status) {

        CustomerDevice device = (CustomerDevice)mDevices.get((int)deviceId);
        device.setStatus(status);

        return true;
    }

    /**
     * Refuses every request; arming goes through setGatewayPartitionArmingMode, which works per
     * partition.
     */
    @Override
    public boolean setGatewayArmingMode(long gatewayId, GatewayArmingMode mode) {
        return false;
    }


    /**
     * Turns request targets into typed targets of the matching class.
     */
    private List convert(NotificationTargetRequest notificationTargetRequest) {
        List<NotificationTarget> listOfInternalNotificationTarget = notificationTargetRequest.getNotificationTarget();
        List listOfExternalNotificationTarget = new ArrayList();

        // Each target's id is its position in the request; for example, the third target gets id
        // 2. The switch has no default, so a type outside the five cases is skipped while still
        // using up its position, and a null type throws NullPointerException when the switch reads
        // it.
        for (int i = 0; i < listOfInternalNotificationTarget.size(); i++) {
            EventNotificationTargetType targetType = listOfInternalNotificationTarget.get(i).getTargetType();

            switch (targetType) {
                case EMAIL:
                    EmailNotificationTarget emailNotificationTarget = new EmailNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    emailNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(emailNotificationTarget);
                    break;

                case SMS:
                    SmsNotificationTarget smsNotificationTarget = new SmsNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    smsNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(smsNotificationTarget);
                    break;

                case VOICE:
                    IvrNotificationTarget ivrNotificationTarget = new IvrNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    ivrNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(ivrNotificationTarget);
                    break;

                case MMS:
                    MmsNotificationTarget mmsNotificationTarget = new MmsNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    mmsNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(mmsNotificationTarget);
                    break;

                case PUSH:
                    MobilePushNotificationTarget mobilePushNotificationTarget = new MobilePushNotificationTarget(listOfInternalNotificationTarget.get(i).getNotificationCategory(), listOfInternalNotificationTarget.get(i).getTarget(), null);
                    mobilePushNotificationTarget.setId(new Id(i));
                    listOfExternalNotificationTarget.add(mobilePushNotificationTarget);
                    break;

            }
        }

        return listOfExternalNotificationTarget;
    }


    /**
     * Only ids 0, 1 and 2 map to a drawable resource id, written as text; any other id gets an
     * empty image URL. refreshImageSession relies on this method when the session it receives has
     * no URL.
     */
    @Override
    public ImageSession startImage(long deviceId) {
        ImageSession img = new ImageSession();

        String imageID = "";
        if (deviceId == 0) {
            imageID = R.drawable.mock_dlink_video_shot + "";
        } else if (deviceId == 1) {
            imageID = R.drawable.mock_sercomm_video_shot + "";
        } else if (deviceId == 2) {
            imageID = R.drawable.mock_tyco_video_shot + "";
        }

        img.setImageUrl(imageID + "");

        return img;
    }

    @Override
    public ImageSession getImageSession(long imageId) {
        return null;
    }

    @Override
    public VideoSession startVideoPlayback(long deviceId, VideoStreamProtocol videoStreamProtocol) {
        return null;
    }

    /**
     * Marks a recording as running under the lock, then logs a history entry naming the camera
     * found by id.
     */
    @Override
    public String startVideoRecording(long deviceId, VideoSession videoSession) {
        // add history for this new video session
        synchronized (mVideoIsRecordingSyncObject) {
            mVideoIsRecording = true;
            mRecordingName = System.currentTimeMillis() + "";
        }

        // Stays null when no device has this id, and the null name is then formatted into the
        // history message.
        String sensorName = null;
        List devices = mDevices;
        for (Iterator iter = devices.iterator(); iter.hasNext(); ) {
            CustomerDevice device = (CustomerDevice) iter.next();
            if (device.getDeviceId().getLongId() == deviceId) {
                sensorName = device.getName();
                break;
            }
        }
        addHistoryEvent(new Date(), mContext.getString(R.string.demo_history_entry_message_video_recording, sensorName, mContext.getString(R.string.demo_login)), "Gateway", EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL, LogCategory.INFO,
                ProductType.SERCOMM_BOX, 100);

        // The returned id is the record count as text; for example, four records give "4", which
        // is the index the next added record takes. Nothing is added to mRecords until
        // stopVideoRecording runs.
        return mRecords.size() + "";
    }

    /**
     * Ids 0, 1 and 2 map to a raw video resource and a camera name; other ids get an empty stream
     * URL and a null name in the message. Every call adds a history entry through mContext.
     */
    @Override
    public VideoSession startVideoStreaming(long deviceId, VideoStreamProtocol videoStreamProtocol) {
        // add history for this new video session
        VideoSession videoSession = new VideoSession();
        String sensorName = null;
        String url = "";
        if (deviceId == 0) {
            url = R.raw.mock_dlink_video + "";
            sensorName = mContext.getString(R.string.demo_sensor_backyard_camera);
        } else if (deviceId == 1) {
            url = R.raw.mock_sercomm_video + "";
            sensorName = mContext.getString(R.string.demo_sensor_kitchen_camera);
        } else if (deviceId == 2) {
            url = R.raw.mock_tyco_video + "";
            sensorName = mContext.getString(R.string.demo_sensor_living_room_camera);
        }

        videoSession.setStreamUrl(url);

        addHistoryEvent(new Date(), mContext.getString(R.string.demo_history_entry_message_video_streaming, sensorName, mContext.getString(R.string.demo_login)), "Gateway", EntryReason.VIDEO_SESSION_STARTED_FROM_WEB_PORTAL, LogCategory.INFO,
                ProductType.SERCOMM_BOX, 100);

        return videoSession;
    }

    @Override
    public boolean stopImageSession(long imageId) {
        return true;
    }

    /**
     * Only a non-null id ends the recording and adds an ON_DEMAND video record.
     */
    @Override
    public boolean stopVideoRecording(long deviceId, VideoSession videoSession, String astraId) {

        // A null id returns true but leaves the recording flag and name set, so
        // getVideoSessionInProgress still reports a recording.
        if (astraId != null) {
            // stopped video session
            synchronized (mVideoIsRecordingSyncObject) {
                mVideoIsRecording = false;
                mRecordingName = null;
            }

            // add full video in records list
            String url = null;

            VideoRecord record = new VideoRecord();
            record.setId(new Id(astraId));
            record.setFileName("record_" + astraId + ".mp4");
            if (deviceId == 0) {
                url = R.raw.mock_dlink_video + "";
            } else if (deviceId == 1) {
                url = R.raw.mock_sercomm_video + "";
            } else if (deviceId == 2) {
                url = R.raw.mock_tyco_video + "";
            }

            record.setFileUri(url);
            record.setDate(new Date());
            record.setTriggerType(VideoRecordingTriggerType.ON_DEMAND);
            // The device id is used as a position here, so it must be a valid position in
            // mDevices. Ids other than 0 to 2 produce a record with a null file URI. The id and
            // file name come from the text id; for example, "4" gives record_4.mp4.
            record.setSensorName(((CustomerDevice) mDevices.get((int) deviceId)).getName());
            record.setSensorType(ProductType.CAM_SERCOMM.getType());
            record.setRecordingType(VideoRecordingType.VIDEO);
            mRecords.add(record);
        }

        return true;
    }

    @Override
    public boolean stopVideoStreaming(long deviceId, VideoSession videoSession) {
        return true;
    }

    /**
     * Reads the flag and the name together under the lock so they always describe the same
     * recording. The customer name is ignored.
     */
    @Override
    public VideoSessionInProgressResponse getVideoSessionInProgress(String customerName) {
        VideoSessionInProgressResponse response = new VideoSessionInProgressResponse();
        response.setSuccess(true);

        VideoSessionInProgress videoSessionInProgress = new VideoSessionInProgress();

        synchronized (mVideoIsRecordingSyncObject) {
            videoSessionInProgress.setRecording(mVideoIsRecording);
            videoSessionInProgress.setRecordingName(mRecordingName);
        }

        response.setVideoSessionDetails(videoSessionInProgress);

        return response;
    }

    /**
     * Accepts every target and reports success without inspecting the request.
     */
    @Override
    public MobileHomeServiceResponse isValidNotificationTarget(NotificationTargetRequest notificationTargetRequest) {

        MobileHomeServiceResponse mobileHomeServiceResponse = new MobileHomeServiceResponse();
        mobileHomeServiceResponse.setSuccess(true);
        return mobileHomeServiceResponse;
    }

    /**
     * Returns, in device order, each device whose product groups contain the requested group's
     * name; the gateway id is ignored.
     */
    @Override
    public DevicesByProductGroupResponse getDevicesByProductGroup(long gatewayId, ProductGroup productGroup) {

        DevicesByProductGroupResponse response = new DevicesByProductGroupResponse();

        List<CustomerDevice> customerDevice = (List<CustomerDevice>) new ArrayList<CustomerDevice>();

        for (CustomerDevice c : (List<CustomerDevice>) (mDevices)) {

            if (c.getDeviceProductGroups().contains(productGroup.name()))
                customerDevice.add(c);
        }

        response.setCustomerDevices(customerDevice);

        return response;
    }

    @Override
    public MeasurementsStartTimestampResponse getMeasurementsStartTimestamp(
            MobileHomeMeasurementsRequest mobileHomeMeasurementsRequest) {
        return null;
    }

    @Override
    public MultiValueMeasurementsResponse getMultiValueMeasurements(
            MobileHomeMeasurementsRequest mobileHomeMeasurementsRequest) {
        return null;
    }

	/**
	 * Collects measurements for each serial in turn; the total count is the number of results
	 * gathered.
	 */
	@Override
	public SingleValueMeasurementsResponse getSingleValueMeasurements(MobileHomeMeasurementsRequest request) {
		SingleValueMeasurementsResponse response = new SingleValueMeasurementsResponse();

		List sMmeasurements = new ArrayList();

		// A null serial list means every serial the energy store knows.
		List sDeviceSerial = request.getDeviceSerialNumbers();
		if(sDeviceSerial == null)
			sDeviceSerial = mEnergyDatabase.getDeviceSerials();
        for(Iterator it = sDeviceSerial.iterator(); it.hasNext();) {
 	        String sCurSerial = (String) it.next();
 	        // Gateway 1 is passed whatever the request says; serials with no data return null and
 	        // are skipped rather than failing the call.
 	        List currentMeasurements = getMeasurements(1L, request.getYear(), request.getMonth(), request.getDay(), sCurSerial, request.getMeasurementUnitType());
	        if(currentMeasurements != null) {
		        sMmeasurements.addAll(currentMeasurements);
	        }
        }
        response.setSuccess(true);
        response.setResults(sMmeasurements);
        response.setTotalResultCount(sMmeasurements.size());
		return response;
	}

	/**
	 * Ids 0, 1 and 2 give a drawable id as text, and any other id an empty URL. No success flag is
	 * set here, and saveImageSnapshot reuses this lookup.
	 */
	@Override
	public ImageSnapshotResponse getImageSnapshot(long cameraId) {
		ImageSnapshotResponse snapshotResponse = new ImageSnapshotResponse();
		
		String sUrl = "";
		if(cameraId == 0) {
			sUrl = String.valueOf(R.drawable.trinigy);
		} else if(cameraId == 1) {
			sUrl = String.valueOf(R.drawable.helifoto);
		} else if(cameraId == 2) {
			sUrl = String.valueOf(R.drawable.towerview);
		}
		snapshotResponse.setUrl(sUrl);
		return snapshotResponse;
	}

	@Override
	public MobileHomeServiceResponse saveImageSnapshot(long cameraId) {
		// The camera's current image joins the records as an image taken on demand; cameraId is again
		// a position in mDevices.
		List urls = new ArrayList();
		urls.add(getImageSnapshot(cameraId).getUrl());
		// The record id and the name suffix both take the count before adding; with four records,
		// the new one is "snapshot_4" with id 4. The camera id must be a valid position in
		// mDevices, because addImageRecord reads the sensor name from it.
		addImageRecord(mRecords.size(), cameraId, new Date(), "snapshot_" + mRecords.size(), urls, VideoRecordingTriggerType.ON_DEMAND);
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	/**
	 * Chooses the query by which date parts are set: year above 0, month 0 or more and day above 0
	 * loads one day; the same with day 0 or less loads a month; year above 0 with a negative month
	 * loads a year; year 0 or less loads everything for the serial. For example, month 3 with day
	 * 0 loads month 3.
	 */
	public static List getMeasurements(long gatewayId, int year, int month, int day,
			String deviceSerialNumber, MeasurementUnitType measurementUnitType) {
    	List sResults = null;
    	
        // Month 0 counts as set, so only a negative month switches to the yearly query.
        if (year > 0) {
	    	if(month >= 0) {
		    	if(day > 0) {
		        	sResults = mEnergyDatabase.loadDayMeasurements(gatewayId, year, month, day, deviceSerialNumber);
				} else {
		        	sResults = mEnergyDatabase.loadMonthMeasurements(gatewayId, year, month, deviceSerialNumber);
				}
	    	} else {
	    		sResults = mEnergyDatabase.loadYearMeasurements(gatewayId, year, deviceSerialNumber);
			}
		} else {
        	sResults = mEnergyDatabase.loadEnergyMeasurements(gatewayId, deviceSerialNumber);
		}
        return sResults;
	}

	/**
	 * Returns the total and per-device power from the bundled XML document, which is parsed only
	 * once.
	 */
	@Override
	public EnergyInstantPowerSummaryResponse getEnergyInstantPower(EnergyInstantPowerSummaryRequest request) {
		EnergyInstantPowerSummaryResponse outputResponse = new EnergyInstantPowerSummaryResponse();
		try {
		    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		    DocumentBuilder db = dbf.newDocumentBuilder();
		    // Values come from a bundled asset, so mContext must be set.
		    // Parsed once and kept until the energy screen pauses, so a reset holds while it is shown.
		    if (mEnergyDoc == null)
		        mEnergyDoc = db.parse(mContext.getAssets().open("energy_demo_data/instant-energy-database.xml"));
		    Document doc = mEnergyDoc;
		    // Expects a devices element carrying totalInstantEnergy. If it is missing, item(0) is
		    // null and the attribute read throws, which the catch turns into a failed response.
		    Element root = (Element) doc.getElementsByTagName("devices").item(0);
		    Double totalInstantEnergy = Double.valueOf(root.getAttribute("totalInstantEnergy"));
		    outputResponse.setTotalInstantPower(totalInstantEnergy);
		    NodeList nl = doc.getElementsByTagName("deviceInfo");
		    List devicesPowerSum = new ArrayList();
	        for(int i = 0; i < nl.getLength(); i++) {
	            Element curEntry = (Element) nl.item(i);
	            DevicePowerSummary devicePowerSummary = DevicePowerSummary.createEmptyDevicePowerSummary();
	            devicePowerSummary.setDeviceSerial(curEntry.getAttribute("serial"));
	            Double instantEnergyValue = Double.valueOf(curEntry.getAttribute("instantValue"));
	            // nextInt(10) gives 0 to 9, so the shift runs from −5 to +4; a stored 120 reads as
	            // 115 to 124. Only the instant value moves, and a new Random is created on each
	            // pass.
	            instantEnergyValue += new Random().nextInt(10) - 5;
	            devicePowerSummary.setInstantPower(new PowerTuple(instantEnergyValue.doubleValue(), null));
	            devicePowerSummary.setMaxTodayPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("maxD")).doubleValue(), null));
	            devicePowerSummary.setMaxMonthPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("maxM")).doubleValue(), null));
	            devicePowerSummary.setMaxYearPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("maxY")).doubleValue(), null));
	            devicePowerSummary.setMinTodayPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("minD")).doubleValue(), null));
	            devicePowerSummary.setMinMonthPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("minM")).doubleValue(), null));
	            devicePowerSummary.setMinYearPower(new PowerTuple(Double.valueOf(curEntry.getAttribute("minY")).doubleValue(), null));
	            devicesPowerSum.add(devicePowerSummary);
	        }
		    outputResponse.setDeviceInstantPower(devicesPowerSum);
		} catch (Exception e) {
		    e.printStackTrace();
		    outputResponse.setSuccess(false);
		}
		return outputResponse;
	}

	@Override
	public CustomerVerticalsResponse getAllCustomerVerticals(String userName) {
		return null;
	}

	/**
	 * Returns all five stored metadata records whatever the request asks for, in the Hashtable's
	 * iteration order.
	 */
	@Override
	public ProductMetadataSetResponse getProductMetadataSet(ProductMetadataSetRequest productMetadataSetRequest)
	{
		ProductMetadataSetResponse productMetadataSetResponse = new ProductMetadataSetResponse();
		productMetadataSetResponse.setSuccess(true);
		List listProductMetaData = new ArrayList();
		for(Iterator i = mProductMetadata.values().iterator(); i.hasNext();) {
			ProductMetadata currentMetadata = (ProductMetadata) i.next();
			listProductMetaData.add(currentMetadata);
		}
		productMetadataSetResponse.setProductMetadatas(listProductMetaData);
		return productMetadataSetResponse;
	}

	@Override
	public UIRelatedDevicesResponse getUIRelatedDevices(UIRelatedDevicesRequest request) {
		return null;
	}

	@Override
	public UIRelatedHomeDevicesResponse getUIRelatedHomeDevices(UIRelatedDevicesRequest request) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse resetEnergyInstantPower(long gatewayId, String serial) {
		// The device's minima and maxima start again from its instant value; an unknown serial fails.
		MobileHomeServiceResponse response = new MobileHomeServiceResponse(false, null, null);
		// Before getEnergyInstantPower has parsed the document, nl is null, the loop does not run
		// and the response stays failed.
		NodeList nl = mEnergyDoc != null ? mEnergyDoc.getElementsByTagName("deviceInfo") : null;
		for (int i = 0; nl != null && i < nl.getLength(); i++) {
			Element curEntry = (Element) nl.item(i);
			if (curEntry.getAttribute("serial").equals(serial)) {
				// Each bound is overwritten with the stored instantValue string, not the jittered
				// value that getEnergyInstantPower reports; instantValue "120" sets all six to
				// "120". A serial that appears twice is reset in both entries.
				for (String name : new String[] {"maxD", "maxM", "maxY", "minD", "minM", "minY"})
					curEntry.setAttribute(name, curEntry.getAttribute("instantValue"));
				response.setSuccess(true);
			}
		}
		return response;
	}

	/**
	 * Finds the scenario by id and applies the command. RUN records the start time, marks the
	 * scenario IN_PROGRESS and stamps its final execution date; STOP marks it IDLE.
	 */
	@Override
	public MobileHomeServiceResponse sendScenarioExecutionCommand(long gatewayId, long scenarioId, ScenarioExecutionCommand command) {
        List sScenarios = mScenarios;
		for(Iterator it = sScenarios.iterator(); it.hasNext();) {
 	        Scenario sCurScenario = (Scenario) it.next();
 	        if(sCurScenario.getScenarioId() == scenarioId) {
 		        if(ScenarioExecutionCommand.RUN.equals(command)) {
 		        	long currentTime = System.currentTimeMillis();
 		        	// getAllGatewayScenarios reads this start time to return the scenario to IDLE
 		        	// 15 seconds later.
 		        	mScenariosStartTime.put(scenarioId, currentTime);
	 		        sCurScenario.setCurrentExecutionStatus(ScenarioExecutionStatus.IN_PROGRESS);
	 		        sCurScenario.setFinalExecutionDate(new Date(System.currentTimeMillis()));
 		        	// Device effects are hard-coded by scenario id and ignore the scenario's
 		        	// actions: id 1 turns the blinds ON, id 3 turns the lights OFF and id 4 turns
 		        	// them ON. Scenario 2 and scenarios made by createScenario only change status,
 		        	// and each listed id is used as a position in mDevices.
 		        	if(scenarioId == 1) {
 				        for(Iterator itBlind = mBlindIds.iterator(); itBlind.hasNext();) {
 		 			        int index = (Integer) itBlind.next();
 		 			        CustomerDevice currentDevice = (CustomerDevice)mDevices.get(index);
 		 			        currentDevice.setStatus(DeviceStatus.ON);
	 					}
 		        	} else if(scenarioId == 3) {
 				        for(Iterator itLight = mLightIds.iterator(); itLight.hasNext();) {
 		 			        int index = (Integer) itLight.next();
 		 			        CustomerDevice currentDevice = (CustomerDevice)mDevices.get(index);
 		 			        currentDevice.setStatus(DeviceStatus.OFF);
	 					}
 		        	} else if(scenarioId == 4) {
 				        for(Iterator itLight = mLightIds.iterator(); itLight.hasNext();) {
 		 			        int index = (Integer) itLight.next();
 		 			        CustomerDevice currentDevice = (CustomerDevice)mDevices.get(index);
 		 			        currentDevice.setStatus(DeviceStatus.ON);
	 					}
 		        	}
 		        } else if(ScenarioExecutionCommand.STOP.equals(command)) {
 		        	sCurScenario.setCurrentExecutionStatus(ScenarioExecutionStatus.IDLE);
 		        }
				// Stops at the first scenario with this id. Success is reported even when no
				// scenario matched or the command was neither RUN nor STOP.
				break;
 	        }
	    }
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(true);
		return response;
	}

	/**
	 * Sets the device's device.bypass attribute to "true" or "false" and reports success only if
	 * that attribute exists.
	 */
	@Override
	public MobileHomeServiceResponse setSecurityDeviceBypass(SecurityDeviceBypassRequest req) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(false);
		
		// An id with no stored list throws NullPointerException when the iterator is requested.
		List deviceAttributes = (List) mDeviceAttributeList.get((int) req.getDeviceId());
		for(Iterator attributeIter = deviceAttributes.iterator(); attributeIter.hasNext();) {
			DeviceAttribute currentAttribute = (DeviceAttribute) attributeIter.next();
			// Devices without a device.bypass attribute, such as the water sensor, leave success
			// false.
			if("device.bypass".equals(currentAttribute.getName())) {
				currentAttribute.setValue(req.isByPass() + "");
		        response.setSuccess(true);

		        // Bypassing the kitchen window moves the kitchen partition at position 1 from
		        // OFF_NOT_READY to OFF, which lets a site-wide arm in
		        // setGatewayPartitionArmingMode proceed. Clearing the bypass puts it back to
		        // OFF_NOT_READY, whatever mode the partition had, and errors in this step are
		        // swallowed.
		        if (req.getDeviceId() == mKitchenWindowId)
		        {
		        try{
		        	if (req.isByPass()) {
		        		((ArmingPartition)mPartitions.get(1)).setArmingMode(GatewayArmingMode.OFF);
		        	} else {
		        		((ArmingPartition)mPartitions.get(1)).setArmingMode(GatewayArmingMode.OFF_NOT_READY);
		        	}
		        	} catch(Exception e) {}
		        }
			}
		}
		return response;
	}

	/**
	 * Sets the status on the first scenario with this id; success is reported even when none
	 * matches.
	 */
	@Override
	public MobileHomeServiceResponse updateScenarioStatus(long scenarioId, ScenarioStatus status) {
        List sScenarios = mScenarios;
		for(Iterator it = sScenarios.iterator(); it.hasNext();) {
 	        Scenario sCurScenario = (Scenario) it.next();
 	        if(sCurScenario.getScenarioId() == scenarioId) {
	            sCurScenario.setStatus(status);
	            break;
 	        }
		}
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(true);
		return response;
	}

	/**
	 * The site id is passed where the gateway id goes, and sendScenarioExecutionCommand ignores
	 * that argument; the response always reports success.
	 */
	@Override
	public MobileHomeServiceResponse triggerExternalScenarioEvent(long siteId, long eventId) {
		// The app's external events (geofences) are known by the id of the scenario they run.
		return sendScenarioExecutionCommand(siteId, eventId, ScenarioExecutionCommand.RUN);
	}

	@Override
	public AllScenariosExecutionStatusResponse getAllScenariosExecutionStatus(long gatewayId) {
		return null;
	}

	@Override
	public ScenarioExecutionStatusResponse getScenarioExecutionStatus(long gatewayId, long scenarioId) {
		return null;
	}

	/**
	 * Removes the first scenario with this id and reports success whether or not one existed.
	 */
	@Override
	public MobileHomeServiceResponse deleteScenario(long scenarioId) {
        List sScenarios = mScenarios;
		for(Iterator it = sScenarios.iterator(); it.hasNext();) {
 	        Scenario sCurScenario = (Scenario) it.next();
 	        if(sCurScenario.getScenarioId() == scenarioId) {
	            // Removing from the list being iterated would make the iterator's next call throw
	            // ConcurrentModificationException, so the loop must break right after the removal.
	            sScenarios.remove(sCurScenario);
	            break;
 	        }
		}
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse updateScenarioDetails(ScenarioBaseDetails scenario) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse upsertScenarios(Scenario[] scenarios) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse deleteScenarios(long[] scenarios) {
		return null;
	}

	/**
	 * Accepts for every user name without recording anything.
	 */
	@Override
	public MobileHomeServiceResponse acceptTermsAndConditions(String username) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(true);
		return response;
	}

	@Override
	public AcceptedTermsAndConditionsResponse isAcceptedTermsAndConditions(String username) {
		return null;
	}

	/**
	 * Refuses every request.
	 */
	@Override
	public MobileHomeServiceResponse callProfessionalSupport(long siteId) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
        response.setSuccess(false);
		return response;
	}

	/**
	 * Five verticals, identical for every user name.
	 */
	@Override
	public CustomerVerticalsResponse getUserVerticals(String userName) {
		CustomerVerticalsResponse response = new CustomerVerticalsResponse();
		response.setSuccess(true);
		List verticals = new ArrayList();
		verticals.add(ProductGroup.Security.name());
		verticals.add(ProductGroup.HomeAutomation.name());
		verticals.add(ProductGroup.Thermostats.name());
		verticals.add(ProductGroup.Energy.name());
		verticals.add(ProductGroup.Video.name());
		response.setVerticals(verticals);
		return response;
	}

	/**
	 * A fresh list of the same twelve permissions on each call; it does not reflect permission
	 * changes made through updateSubUser.
	 */
	@Override
	public UserPermissionsResponse getUserPermissions(String userName) {
		UserPermissionsResponse response = new UserPermissionsResponse();
		response.setSuccess(true);
		List permissions = new ArrayList();
		permissions.add(CustomerPermissions.SECURITY);
		permissions.add(CustomerPermissions.AUTOMATION);
		permissions.add(CustomerPermissions.ENERGY);
		permissions.add(CustomerPermissions.NOTIFICATION);
		permissions.add(CustomerPermissions.SCENARIO_OPERATE);
		permissions.add(CustomerPermissions.SCENARIO_VIEW_EDIT);
		permissions.add(CustomerPermissions.DEVICE_OPERATE);
		permissions.add(CustomerPermissions.DEVICE_MODIFY);
		permissions.add(CustomerPermissions.VIDEO);
		permissions.add(CustomerPermissions.MANAGE_ALERT);
		permissions.add(CustomerPermissions.MANAGE_USERS);
		permissions.add(CustomerPermissions.SET_UNSET_ARMING_MODE);
		response.setPermissions(permissions);
		return response;
	}

	/**
	 * The maintenance state travels in the success flag: true means maintenance is on, not that
	 * the call worked.
	 */
	@Override
	public MobileHomeServiceResponse isInMaintenance(long siteId) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(mIsMaintenanceMode);
		return response;
	}

	@Override
	public MobileHomeServiceResponse isProfessionalSupportServiceActive(long siteId) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse isSupportRequestExist(long siteId, Set requestStatusSet) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	/**
	 * Turns maintenance on and notifies through MaintenanceModeNotifier, which needs mContext;
	 * stopMaintenanceMode only clears the flag and sends no notice.
	 */
	@Override
	public MobileHomeServiceResponse startMaintenanceMode(long gatewayId) {
		mIsMaintenanceMode = true;
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		// The notifier is created after the flag is set, so anything it triggers that calls
		// isInMaintenance sees maintenance as on.
		new MaintenanceModeNotifier(mContext).notifyMaintenanceStarted();
		return response;
	}

	/**
	 * Clears the flag and reports success whatever its previous value.
	 */
	@Override
	public MobileHomeServiceResponse stopMaintenanceMode(long gatewayId) {
		mIsMaintenanceMode = false;
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse finishMaintenance(long siteId) {
		return null;
	}

	/**
	 * Reports one partition's mode, promoting an exit delay that has run for 30 seconds or more,
	 * and writes the promoted mode back to the stored partition.
	 */
	@Override
	public GatewayArmingModeResponse getGatewayPartitionArmingMode(long gatewayId, BasePartition partition) {
		GatewayArmingModeResponse response = new GatewayArmingModeResponse();
	    // Used when no stored partition matches the request's id: the reply then says OFF with a
	    // null timestamp.
	    GatewayArmingMode armingMode = GatewayArmingMode.OFF;
	    ArmingPartition retPartition = new ArmingPartition();
	    Date timestamp = null;
	    
	    // i is declared outside the loop so the matched index is reused after it. When no stored
	    // partition matches, i ends equal to the list size.
	    int i = 0;
	    for (i=0; i < mPartitions.size(); i++)
	    {
		    if(((ArmingPartition)mPartitions.get(i)).getPartitionId().equals(partition.getPartitionId()))
		    {	
		      	armingMode = ((ArmingPartition)mPartitions.get(i)).getArmingMode();
		    	timestamp = ((ArmingPartition)mPartitions.get(i)).getTimestamp();
		    	//we want to change the "delay..." Arming Modes into "Armed" state only after 30 sec
		    	if ((timestamp!=null) && (System.currentTimeMillis()-timestamp.getTime()) >= 30000)
		    	{
		    		if(armingMode.name().equals(GatewayArmingMode.ON_EXIT_DELAY.name()))
			    	{
			    			armingMode = GatewayArmingMode.ON;
			    	}
		    		else if(armingMode.name().equals(GatewayArmingMode.PRESENCE_EXIT_DELAY.name()))
			    	{
			    			armingMode = GatewayArmingMode.PRESENCE;
			    	}
			    }
		    	break;
		    }
		}
	    
	    // Example: partition 102 stored as ON_EXIT_DELAY with a timestamp 40 seconds old is
	    // returned as ON and stored as ON, so later reads no longer depend on the time.
	    retPartition.setArmingMode(armingMode);
	    retPartition.setPartitionId(partition.getPartitionId());
	    retPartition.setPartitionName(partition.getPartitionName());
	    // The display name is taken from the stored partition (or the request when none matches),
	    // while id and name come from the request.
	    retPartition.setDisplayName(UiUtils.getPartitionDisplayName(i < mPartitions.size() ? (BasePartition)mPartitions.get(i) : partition));
	    retPartition.setTimestamp(timestamp);
	    // The stored partition takes the resolved mode, so an expired exit delay is saved
	    // as ON or PRESENCE.
	    if (i < mPartitions.size())
	        ((ArmingPartition)mPartitions.get(i)).setArmingMode(armingMode);
		response.setSuccess(true);
		response.setPartition(retPartition);

		
		return response;
	}

	/**
	 * Applies one mode to a single partition, or to all partitions when the partition id is null,
	 * logging a history entry for each change it makes.
	 */
	@Override
	public MobileHomeServiceResponse setGatewayPartitionArmingMode(long gatewayId, ArmingPartition armingPartition) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
	    GatewayArmingMode armingMode = armingPartition.getArmingMode();
        // A site-wide ON switches both blinds on before any readiness check, so they turn on even
        // when the arm is then refused.
        if (armingPartition.getPartitionId() == null && GatewayArmingMode.ON.equals(armingMode)) {
	        for(Iterator itBlind = mBlindIds.iterator(); itBlind.hasNext();) {
			        int index = (Integer) itBlind.next();
			        CustomerDevice currentDevice = (CustomerDevice)mDevices.get(index);
			        currentDevice.setStatus(DeviceStatus.ON);
			    }
        	}
		
	    boolean isValid = false;
	    // Computed once before the loop, so changes the loop makes do not affect it. A single
	    // OFF_NOT_READY partition, such as the kitchen after a load, blocks every site-wide
	    // request other than OFF.
	    boolean rejectionScenario = isOnePartitionIsNotReadyToArm(mPartitions);
	    long time = System.currentTimeMillis();
	    for (int i=0; i < mPartitions.size(); i++)
	    {
		    GatewayArmingMode currentArmingMode = ((ArmingPartition)mPartitions.get(i)).getArmingMode();
	        // A null id selects every partition, otherwise only the partition with an equal id.
	        // isValid stays false only when a specific id matches nothing, which is the one case
	        // where the response fails.
	        if (armingPartition.getPartitionId() == null || armingPartition.getPartitionId().equals(((ArmingPartition)mPartitions.get(i)).getPartitionId())) {
                //Add at least 1 ms for every new event to get different timestamps
		        isValid = true;
		        // time++ gives each matched partition the next millisecond, so entries from one
		        // site-wide call get distinct, ordered times; three partitions log at t, t + 1 and
		        // t + 2.
		        mCalendar.setTimeInMillis(time++);
		        // A refused site-wide arm writes each partition back with its own mode, so nothing
		        // changes and no history is added, yet the response still reports success.
		        if((armingPartition.getPartitionId() == null) && (rejectionScenario==true) && (!armingMode.equals(GatewayArmingMode.OFF)))
		        {
		        	((ArmingPartition)mPartitions.get(i)).setArmingMode(currentArmingMode);					
		        }
		        else
		        {	
			        // A not-ready partition keeps OFF_NOT_READY under any request, OFF included;
			        // only a bypass of the kitchen window clears the kitchen.
			        if(currentArmingMode.equals(GatewayArmingMode.OFF_NOT_READY))
			        {	
			    	    ((ArmingPartition)mPartitions.get(i)).setArmingMode(GatewayArmingMode.OFF_NOT_READY);
			        }
			        else if (armingMode.equals(GatewayArmingMode.ON)) {
				        // Arming ON from any other mode enters ON_EXIT_DELAY and logs an entry
				        // under ON. A partition already ON is left alone and gets no entry.
				        // getGatewayPartitionArmingMode turns the delay into ON once 30 seconds
				        // pass from the timestamp set below.
				        if(!((ArmingPartition)mPartitions.get(i)).getArmingMode().equals(GatewayArmingMode.ON)) {
					        ((ArmingPartition)mPartitions.get(i)).setArmingMode(GatewayArmingMode.ON_EXIT_DELAY);
							addHistoryEntry((ArmingPartition)mPartitions.get(i), armingMode, mCalendar.getTime());
				        }
			        } else if (armingMode.equals(GatewayArmingMode.PRESENCE)) {
				        // PRESENCE follows the same rule: PRESENCE_EXIT_DELAY with an entry under
				        // PRESENCE, and no change or entry when the partition is already PRESENCE.
				        if(!((ArmingPartition)mPartitions.get(i)).getArmingMode().equals(GatewayArmingMode.PRESENCE)) {
					        ((ArmingPartition)mPartitions.get(i)).setArmingMode(GatewayArmingMode.PRESENCE_EXIT_DELAY);
							addHistoryEntry((ArmingPartition)mPartitions.get(i), armingMode, mCalendar.getTime());
				        }
			        } else {
				        ((ArmingPartition)mPartitions.get(i)).setArmingMode(armingMode);
						// Any other mode, OFF included, is stored as given. addHistoryEntry logs
						// OFF, and modes it has no case for add no entry.
						addHistoryEntry((ArmingPartition)mPartitions.get(i), armingMode, mCalendar.getTime());
			        }
			        // Each non-OFF request that reaches this branch refreshes the timestamp, even
			        // for a partition that stayed OFF_NOT_READY or was already armed, which
			        // restarts the 30 second window.
			        if (!armingMode.equals(GatewayArmingMode.OFF))
			        {	
			        	((ArmingPartition)mPartitions.get(i)).setTimestamp(new Date(System.currentTimeMillis()));
			        }
			    }
	        }
	    }
		// True whenever at least one partition matched, including when a refusal or a not-ready
		// state left the partition unchanged.
		response.setSuccess(isValid);
		
		return response;
	}

    /**
     * Looks the display name up again by the partition's id, so a partition that is not in
     * mPartitions gives a null name. Only OFF, PRESENCE and ON have a case; other states fall
     * through without an entry. Callers pass the requested mode rather than the delay state
     * stored, so an arm is logged as ON or PRESENCE right away.
     */
    private void addHistoryEntry(ArmingPartition partition, GatewayArmingMode newState, Date date)
    {
        String name = getPartitionDisplayName(partition.getPartitionId().getLongId());
        switch (newState)
        {
            case OFF:
                addHistoryEvent(date, mContext.getString(R.string.history_partition_disarm, name), "Gateway", EntryReason.PROTECTION_DISARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100);
                break;
            case PRESENCE:
                addHistoryEvent(date, mContext.getString(R.string.history_partition_home, name), "Gateway", EntryReason.PERSONALIZED_PROTECTION_ARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100);
                break;
            case ON:
                addHistoryEvent(date, mContext.getString(R.string.history_partition_away, name), "Gateway", EntryReason.PROTECTION_ARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100);
                break;
        }
    }

    /**
     * Returns the display name of the first partition with this id, or null when none has it.
     */
    private String getPartitionDisplayName(long partitionId)
    {
        for (ArmingPartition p : (List<ArmingPartition>) mPartitions)
        {
            if (p.getPartitionId().getLongId() == partitionId)
                return p.getDisplayName();
        }
        return null;
    }
    
    /**
     * True as soon as any partition is OFF_NOT_READY; an empty list gives false.
     */
    private boolean isOnePartitionIsNotReadyToArm(List collection)
    {
    	for(ArmingPartition p : (List<ArmingPartition>)collection)
        {
            if(GatewayArmingMode.OFF_NOT_READY.equals(p.getArmingMode()))
            {
                return true;
            }
        }
    	return false; 
    }

	/**
	 * Removes every record whose id is in the list and reports success even when nothing matched.
	 */
	@Override
	public MobileHomeServiceResponse deleteVideoRecords(List videoIdList) {
		MobileHomeServiceResponse resp = new MobileHomeServiceResponse();
		// The loop runs backwards so each removal shifts only indexes already visited. The id is
		// boxed to Long for contains, so ids given as Integer never match, because Long.equals is
		// false for an Integer.
		for (int i = mRecords.size() - 1; i >= 0; i--) {
			if (videoIdList.contains(((VideoRecord)mRecords.get(i)).getId().getLongId())) {
				mRecords.remove(i);
			}
		}
		resp.setSuccess(true);
		return resp;
	}
    
    /**
     * Builds the default targets on the first call; every call returns a new list over the stored
     * target objects.
     */
    @Override
    public NotificationTargetsResponse getGatewayNotificationTargets(NotificationTargetsRequest notificationTargetsRequest)
    {
        NotificationTargetsResponse res = new NotificationTargetsResponse();
        // Eight defaults: one voice, four SMS, one email and two push targets, all for user and
        // user site 123. The push targets have no media.
        if (mNotificationTargets == null) {
	        mNotificationTargets = new ArrayList();
	        
	        IvrNotificationTarget ivrNotificationTarget = new IvrNotificationTarget();
	        ivrNotificationTarget.setUserSiteId(new Id(123));
	        ivrNotificationTarget.setUserId(new Id(123));
	        ivrNotificationTarget.setPhoneNumber("+447700 900 123");
	        ivrNotificationTarget.setNotificationCategory(NotificationCategory.SECURITY_ALARM);
	        mNotificationTargets.add(ivrNotificationTarget);
	
	        SmsNotificationTarget smsNotificationTarget = new SmsNotificationTarget();
	        smsNotificationTarget.setUserSiteId(new Id(123));
	        smsNotificationTarget.setUserId(new Id(123));
	        smsNotificationTarget.setPhoneNumber("+447700 900 123");
	        smsNotificationTarget.setNotificationCategory(NotificationCategory.SECURITY_ALARM);
	        mNotificationTargets.add(smsNotificationTarget);
	        
	        SmsNotificationTarget SAFETY_ALERTsmsNotificationTarget = new SmsNotificationTarget();
	        SAFETY_ALERTsmsNotificationTarget.setUserSiteId(new Id(123));
	        SAFETY_ALERTsmsNotificationTarget.setUserId(new Id(123));
	        SAFETY_ALERTsmsNotificationTarget.setPhoneNumber("+447700 900 123");
	        SAFETY_ALERTsmsNotificationTarget.setNotificationCategory(NotificationCategory.SAFETY_ALERT);
	        mNotificationTargets.add(SAFETY_ALERTsmsNotificationTarget);
	        
	        SmsNotificationTarget TECHNICALsmsNotificationTarget = new SmsNotificationTarget();
	        TECHNICALsmsNotificationTarget.setUserSiteId(new Id(123));
	        TECHNICALsmsNotificationTarget.setUserId(new Id(123));
	        TECHNICALsmsNotificationTarget.setPhoneNumber("+447700 900 123");
	        TECHNICALsmsNotificationTarget.setNotificationCategory(NotificationCategory.TECHNICAL);
	        mNotificationTargets.add(TECHNICALsmsNotificationTarget);
	        
	        SmsNotificationTarget MONITORED_ENTRANCEsmsNotificationTarget = new SmsNotificationTarget();
	        MONITORED_ENTRANCEsmsNotificationTarget.setUserSiteId(new Id(123));
	        MONITORED_ENTRANCEsmsNotificationTarget.setUserId(new Id(123));
	        MONITORED_ENTRANCEsmsNotificationTarget.setPhoneNumber("+447700 900 123");
	        MONITORED_ENTRANCEsmsNotificationTarget.setNotificationCategory(NotificationCategory.MONITORED_ENTRANCE);
	        mNotificationTargets.add(MONITORED_ENTRANCEsmsNotificationTarget);
	        
	        EmailNotificationTarget emailNotificationTarget = new EmailNotificationTarget();
	        emailNotificationTarget.setUserSiteId(new Id(123));
	        emailNotificationTarget.setUserId(new Id(123));
	        emailNotificationTarget.setEmail("user@home.example");
	        emailNotificationTarget.setNotificationCategory(NotificationCategory.TECHNICAL);
	        mNotificationTargets.add(emailNotificationTarget);
	
	        List collection = new ArrayList();
	        collection.add(mContext.getString(R.string.demo_login));
	
	        MobilePushNotificationTarget pushNotificationTarget = new MobilePushNotificationTarget();
	        pushNotificationTarget.setNotificationCategory(NotificationCategory.SECURITY_ALARM);
	        pushNotificationTarget.setUserSiteId(new Id(123));
	        pushNotificationTarget.setUserId(new Id(123));
	        mNotificationTargets.add(pushNotificationTarget);        
	        
	        MobilePushNotificationTarget mobilePushNotificationTarget = new MobilePushNotificationTarget();
	        mobilePushNotificationTarget.setNotificationCategory(NotificationCategory.MONITORED_ENTRANCE);
	        mobilePushNotificationTarget.setUserSiteId(new Id(123));
	        mobilePushNotificationTarget.setUserId(new Id(123));
	        mNotificationTargets.add(mobilePushNotificationTarget);   
        }
        // A copy of the list, so a caller adding to or removing from it leaves the stored targets
        // alone, although the target objects themselves are shared.
        List results = new ArrayList();
        results.addAll(mNotificationTargets);
        res.setTargets(results);
        res.setSuccess(true);
        return res;
    }

	/**
	 * Ignores the request's filters and paging, passes the shared record list, and gives its
	 * current size as the total.
	 */
	@Override
	public VideoRecordsResponse getRecordedVideos(
			VideoRecordsRequest videoRecordsRequest) {
		VideoRecordsResponse res = new VideoRecordsResponse();
		res.setSuccess(true);
		res.setRecordedVideos(mRecords);
		res.setTotalCount(mRecords.size());
		return res;
	}

	@Override
	public VideoRecordsResponse getRecordedVideo(
			RecordedVideoRequest recordedVideoRequest) {
		return null;
	}

	/**
	 * Replaces the stored targets with ones rebuilt from the request and reports success.
	 */
	@Override
	public MobileHomeServiceResponse setGatewayNotificationTargets(
			NotificationTargets notificationTargets) {
		MobileHomeServiceResponse res = new MobileHomeServiceResponse();
		res.setSuccess(true);
		
		// This clear throws NullPointerException if getGatewayNotificationTargets has not yet
		// created the list.
		mNotificationTargets.clear();
		// Only VOICE, SMS, EMAIL and PUSH are kept; any other target type is silently dropped. Only
		// the rebuilt PUSH targets carry their user and site id, which name their user.
		for (NotificationTarget each : notificationTargets.getTargets()) {
			if (each.getTargetType() == EventNotificationTargetType.VOICE) {
			    IvrNotificationTarget ivrNotificationTarget = new IvrNotificationTarget();
			    ivrNotificationTarget.setPhoneNumber(each.getTarget());
			    ivrNotificationTarget.setNotificationCategory(each.getNotificationCategory());
			    mNotificationTargets.add(ivrNotificationTarget);
			}
			else if (each.getTargetType() == EventNotificationTargetType.SMS){
			    SmsNotificationTarget smsNotificationTarget = new SmsNotificationTarget();
			    smsNotificationTarget.setPhoneNumber(each.getTarget());
			    smsNotificationTarget.setNotificationCategory(each.getNotificationCategory());
			    mNotificationTargets.add(smsNotificationTarget);
			}
			else if (each.getTargetType() == EventNotificationTargetType.EMAIL){
				EmailNotificationTarget emailNotificationTarget = new EmailNotificationTarget();
				emailNotificationTarget.setEmail(each.getTarget());
				emailNotificationTarget.setNotificationCategory(each.getNotificationCategory());
				mNotificationTargets.add(emailNotificationTarget);
				
			}
			else if (each.getTargetType() == EventNotificationTargetType.PUSH) {
                MobilePushNotificationTarget pushNotificationTarget = new MobilePushNotificationTarget();
                pushNotificationTarget.setNotificationCategory(each.getNotificationCategory());
                pushNotificationTarget.setMedia(each.getTarget());
                // The ids are wrapped with new Id, so the request's user and site ids must be
                // present.
                pushNotificationTarget.setUserId(new Id(each.getUserId()));
                pushNotificationTarget.setUserSiteId(new Id(each.getUserSiteId()));
			    mNotificationTargets.add(pushNotificationTarget);			    
			}
		}
		return res;
	}

	/**
	 * Replaces each stored partition with the request's partition that has the same id, keeping
	 * the stored order. Request partitions with unknown ids are ignored and nothing is added. The
	 * stored objects are replaced, not edited, so code holding an old partition object keeps the
	 * old one.
	 */
	@Override
	public MobileHomeServiceResponse updateGatewayPartitions(long gatewayId,
			List partitions) {
		for (int i = 0; i < mPartitions.size(); i++) {
			Long id = ((ArmingPartition)mPartitions.get(i)).getPartitionId().getLongId();
			for(ArmingPartition p :  (List<ArmingPartition>)partitions) {
				if(id.equals(p.getPartitionId().getLongId())) {
					mPartitions.set(i, p);
					break;
				}	
			}			
		}
		
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	/**
	 * Lists five categories with their allowed target types; VOICE is offered only for
	 * SECURITY_ALARM and SAFETY_ALERT.
	 */
	@Override
	public NotificationCategoriesAndTargetTypesResponse getNotificationCategoriesAndTargetTypes(long gatewayId) {
		NotificationCategoriesAndTargetTypesResponse response = new NotificationCategoriesAndTargetTypesResponse();
		NotificationCategoryTargets notificationCategoryTargets;
		List<EventNotificationTargetType> targetTypes;
		
		notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.SECURITY_ALARM);
		// The order of each list is the order in which the types are returned to the caller.
		targetTypes.add(EventNotificationTargetType.VOICE);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		targetTypes.add(EventNotificationTargetType.PUSH);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);
	    
	    notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.SAFETY_ALERT);
		targetTypes.add(EventNotificationTargetType.VOICE);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		targetTypes.add(EventNotificationTargetType.PUSH);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);
	    
	    notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.ARM_DISARM);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		targetTypes.add(EventNotificationTargetType.PUSH);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);

	    notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.MONITORED_ENTRANCE);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.PUSH);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);
	    
	    notificationCategoryTargets = new NotificationCategoryTargets();
		targetTypes = new ArrayList<EventNotificationTargetType>();
		notificationCategoryTargets.setCategory(NotificationCategory.TECHNICAL);
		targetTypes.add(EventNotificationTargetType.EMAIL);
		targetTypes.add(EventNotificationTargetType.SMS);
		targetTypes.add(EventNotificationTargetType.PUSH);
		notificationCategoryTargets.setTargetTypes(targetTypes);
	    response.addCategoryToTargets(notificationCategoryTargets);
	    
	    return response;
	}

	/**
	 * Accepts every registration without storing it; unregisterForPush likewise only reports
	 * success.
	 */
	@Override
	public MobileHomeServiceResponse registerForPush(MobilePushUserID userID) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse unregisterForPush(MobilePushUserID userID) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileHomeServiceResponse resetPushMessageCounter(
			ResetMobileRequest resetMobileRequest) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public MobileTokenUserIdResponse getMobileTokensByCustomerId(
			long customerId) {
		return null;
	}

	/**
	 * One token carrying the demo login, whatever gateway is asked for.
	 */
	@Override
	public MobileTokenUserIdResponse getMobileTokensByGatewayId(long gatewayId) {
		MobileTokenUserIdResponse response = new MobileTokenUserIdResponse();
		response.setSuccess(true);
		List tokens = new ArrayList();
		MobilePushUserID id = new MobilePushUserID();
		id.setUserName(mContext.getString(R.string.demo_login));
		tokens.add(id);
		response.setTokens(tokens);
		return response;
	}

	@Override
	public MobileTokenUserIdResponse getMobileTokensByUserId(long userId) {
		return null;
	}

	@Override
	public MobileTokenUserIdResponse getMobileTokensByUserName(String userName) {
		return null;
	}

	@Override
	public UserPreferenceResponse getUserPreferencesByUserName(String userName) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse updateUserPreferences(
			UserPreferenceRequest userPreferenceRequest) {
		return null;
	}

	/**
	 * Every gateway reports VIEW_IN_ALL_MODES.
	 */
	@Override
	public MobileViewOnDemandResponse getViewOnDemandMode(long gatewayId) {
		MobileViewOnDemandResponse response = new MobileViewOnDemandResponse();
		response.setSuccess(true);
		response.setViewOnDemandMode(ViewOnDemandMode.VIEW_IN_ALL_MODES);
		return response;
	}

	@Override
	public MobileViewOnDemandDevicesResponse getViewOnDemandModeDevices(
			long gatewayId) {
		return null;
	}

	/**
	 * Adds a six-frame ON_DEMAND image record named after the device at position 0, ignoring the
	 * gateway and device ids, and reports success.
	 */
	@Override
	public MobileHomeServiceResponse startMotionCameraViewOnDemand(
			long gatewayId, long deviceId) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		
		List images = new ArrayList();
		
		images.clear();
		images.add(String.valueOf(R.drawable.outdoor_video_720p_1));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_2));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_3));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_4));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_5));
		images.add(String.valueOf(R.drawable.outdoor_video_720p_6));	
		Date now = new Date(System.currentTimeMillis());
		// The record id is the count before adding, so it follows the last existing record.
		addImageRecord(mRecords.size(), 0, now, "outdoorcam_image_rec", images, VideoRecordingTriggerType.ON_DEMAND);
		
		return response;
	}

	@Override
	public CreateScenarioResponse createScenario(Scenario scenario) {
		// Every new scenario is given gateway 1.
		scenario.setGatewayId(1);
		// Ids are the highest id in the list plus one: with ids 1, 2 and 4 the new one gets id 5.
		// deleteScenario removes scenarios, so the list size plus one could be an id still held.
		long highestId = 0;
		for (Scenario each : (List<Scenario>)mScenarios) {
			highestId = Math.max(highestId, each.getScenarioId());
		}
		scenario.setScenarioId(highestId + 1);
		// The caller's object itself is stored, so later changes to it show in mScenarios.
		mScenarios.add(scenario);
		CreateScenarioResponse response = new CreateScenarioResponse();
		response.setSuccess(true);
		return response;
	}

	/**
	 * Returns the stored scenarios after clearing stale running states.
	 */
	@Override
	public GatewayScenariosResponse getAllGatewayScenarios(long gatewayId) {
		GatewayScenariosResponse res = new GatewayScenariosResponse();
		res.setSuccess(true);
		res.setScenarios(mScenarios);
		// a scenario started 15 seconds ago or more is reported idle again
		for (Scenario each : (List<Scenario>)mScenarios) {
			long index = each.getScenarioId();
			Long time = (Long)mScenariosStartTime.get(index);
			if (time != null) {
				// Example: RUN at time t and a read at t + 14 s keep the scenario IN_PROGRESS; a
				// read at t + 15 s sets it IDLE and drops the start time. The reset happens only
				// when this method runs. The response was given the list before the loop, and the
				// loop changes the same Scenario objects.
				if (System.currentTimeMillis() - time >= 15 * 1000) {
					each.setCurrentExecutionStatus(ScenarioExecutionStatus.IDLE);
					mScenariosStartTime.remove(index);
				}
			}
		}
		return res;
	}

	/**
	 * Scans every scenario without breaking, so if two share an id, the last one wins; an unknown
	 * id leaves success false.
	 */
	@Override
	public GatewayScenarioResponse getGatewayScenario(long scenarioId) {
		GatewayScenarioResponse res = new GatewayScenarioResponse();
		res.setSuccess(false);
		// The whole list is walked even after a match.
		for (Scenario each : (List<Scenario>)mScenarios) {
			if (each.getScenarioId() == scenarioId) {
				res.setSuccess(true);
				res.setScenario(each);
			}
		}
		return res; 
	}

	@Override
	public RecordedVideosCamerasNamesResponse getRecordedVideosCamerasNames(
			long gatewayId) {
		return null;
	}

	/**
	 * Copies only the name and background picture onto the stored scenario. Trigger, actions and
	 * validity period stay as they were, and success is reported even when no id matches.
	 */
	@Override
	public MobileHomeServiceResponse updateScenario(Scenario scenario) {
		for (Scenario each : (List<Scenario>)mScenarios) {
			if (each.getScenarioId() == scenario.getScenarioId()) {
				each.setName(scenario.getName());
				each.setBackgroundPictureName(scenario.getBackgroundPictureName());
				break;
			}
		}
		
		MobileHomeServiceResponse res = new MobileHomeServiceResponse();
		res.setSuccess(true);
		return res;
	}

	@Override
	public CamerasWifiStatusResponse getCamerasWifiStatus(long gatewayId) {
		return null;
	}

	@Override
	public MobilePushHistoryResponse getPushHistory(String category,
			int pageNumber) {
		return null;
	}

	@Override
	public ProductMetadataResponse getProductMetadataById(long productMetadataId) {
		return null;
	}

	@Override
	public MobilePushHistoryResponse getPushHistoryData(String category) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse sendNotificationMobilePush(String category,
			String username, String message, String to) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse sendNotificationMobilePushMessage(
			String category, String type, String username, String message,
			int badge) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse sendUpdateMobilePush() {
		return null;
	}

	@Override
	public MobilePushBadgeResponse getBadge(String username) {
		return null;
	}

	/**
	 * Two fixed codes: code "1" covers partition positions 0 to 2 and code "2" positions 1 to 3,
	 * so at least four partitions must exist. The request is ignored.
	 */
	@Override
	public AvailableCodesResponse getAvailableUserCodes(AvailableCodesRequest req) {
		AvailableCodesResponse res = new AvailableCodesResponse();
		List<AvailableCodesResponse.AvailableCode> arg = new ArrayList<AvailableCodesResponse.AvailableCode>();
		AvailableCodesResponse.AvailableCode res1 = new AvailableCodesResponse.AvailableCode();
		res1.setUserCodeId("1");
		List ar = new ArrayList();
		ar.add(mPartitions.get(0));
		ar.add(mPartitions.get(1));
		ar.add(mPartitions.get(2));
		res1.setPartitions(ar);		
		arg.add(res1);
		AvailableCodesResponse.AvailableCode res2 = new AvailableCodesResponse.AvailableCode();
		res2.setUserCodeId("2");
		ar = new ArrayList();
		ar.add(mPartitions.get(1));
		ar.add(mPartitions.get(2));
		ar.add(mPartitions.get(3));
		res2.setPartitions(ar);
		arg.add(res2);
		res.setAvailableCodes(arg);
		return res;
	}

	@Override
	public MobileHomeServiceResponse setPairingMode(SetPairingModeRequest request) {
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

	/**
	 * Returns the stored profile together with the user's notification targets; the user name is
	 * ignored.
	 */
	@Override
	public UserPersonalDetailsResponse getUserPersonalDetails(String userName) {
		UserPersonalDetailsResponse result = new UserPersonalDetailsResponse();
		result.setPersonalDetails(mDetails);
		result.setNotificationTargets(mUserNotificationTargets);
		return result;
	}

	/**
	 * Replaces the stored profile with the request's object; the user's notification targets are
	 * left as they were.
	 */
	@Override
	public MobileHomeServiceResponse setUserPersonalDetails(SetPersonalDetailsRequest request) {
		MobileHomeServiceResponse result = new MobileHomeServiceResponse();
		mDetails = request.getPersonalDetails();
		result.setSuccess(true);
		return result;
	}

	@Override
	public MobileHomeServiceResponse assignDeviceUsername(AssignDeviceUsernameRequest request) {
		return null;
	}

	@Deprecated
	@Override
	public GatewayUsersResponse getAllGatewayUsers(long gatewayId) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse setSecuritySirensState(SetSecuritySirensStateRequest setSecuritySirensStateRequest) {
		return null;
	}

	/**
	 * Stores the request's NFC info, replacing any earlier one, and reports success.
	 */
	@Override
	public NFCInfoResponse addNFCInfo(NFCInfoRequest request) {
		NFCInfoResponse response = new NFCInfoResponse();
		response.setSuccess(true);
		mNFCInfo = request.getNfcInfo();
		return response;
	}

	@Override
	public MobileHomeServiceResponse removeNFCInfo(NFCInfoRequest nfcInfo) {
		return null;
	}

	/**
	 * The success flag reflects whether any NFC info has been stored; the site id is ignored.
	 */
	@Override
	public NFCInfoResponse getNFCInfo(long siteId) {
		NFCInfoResponse response = new NFCInfoResponse();
		response.setSuccess(mNFCInfo != null);
		response.setNfcInfo(mNFCInfo);
		return response;
	}

	@Override
	public NFCInfoListResponse getNFCInfoList(long userId) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse triggerNfcScenarios(NFCInfoRequest nfcInfo) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse changePassword(ChangePasswordRequest request) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse changeSecurityQuestions(ChangeSecurityQuestionsRequest request) {
		return null;
	}

	@Override
	public SecurityQuestionsResponse getUserSecurityQuestions(String userName) {
		return null;
	}

	/**
	 * Reads the question texts from a string array resource through mContext, in resource order;
	 * the locale argument is ignored.
	 */
	@Override
	public SecurityQuestionsResponse getAllSecurityQuestions(String locale) {
		SecurityQuestionsResponse response = new SecurityQuestionsResponse();
		response.setSuccess(true);
		String[] questions = mContext.getResources().getStringArray(R.array.demo_security_questions);
		for (String question : questions) {
			response.addSecutiyQuestion(question);
		}
		return response;
	}

	/**
	 * Returns the stored list for the device id, or null when none exists, with success in both
	 * cases; id 21 has no stored list.
	 */
	@Override
	public DeviceAdvancedSettingsResponse getSecurityDeviceAdvancedSettings(long siteId, long deviceId) {
		DeviceAdvancedSettingsResponse response = new DeviceAdvancedSettingsResponse();
		response.setSuccess(true);
		response.setDeviceAdvancedSettings((List) mSecurityDeviceAdvancedSettings.get(deviceId));
		return response;
	}

	/**
	 * Puts the request's list under the device id, replacing the old one or adding a new entry.
	 */
	@Override
	public DeviceAdvancedSettingsResponse updateSecurityDeviceAdvancedSettings(DeviceAdvancedSettingsRequest request) {
		DeviceAdvancedSettingsResponse response = new DeviceAdvancedSettingsResponse();
		response.setSuccess(true);
		mSecurityDeviceAdvancedSettings.put(request.getDeviceId(), request.getDeviceAdvancedSettings());
		return response;
	}

	/**
	 * Returns the shared code list, not a copy.
	 */
	@Override
	public SecurityPanelUserCodesResponse getSecurityPanelUserCodes(long siteId) {
		SecurityPanelUserCodesResponse response = new SecurityPanelUserCodesResponse();
		response.setSuccess(true);
		response.setSecurityPanelUserCodes(mSecurityPanelUserCodes);
		return response;
	}

	/**
	 * Replaces the stored codes with the request's list and strips codes equal to "0000".
	 */
	@Override
	public SecurityPanelUserCodesResponse updateSecurityPanelUserCodes(SecurityPanelUserCodesRequest request) {
		SecurityPanelUserCodesResponse response = new SecurityPanelUserCodesResponse();
		response.setSuccess(true);

		// User sites keep pointing at the code objects they already had, even if those are not in
		// the new list.
		mSecurityPanelUserCodes = request.getSecurityPanelUserCodes();

		// Remove all 0000 user codes!
		for (int i = mSecurityPanelUserCodes.size() - 1; i >= 0; i--) {
			SecurityPanelUserCode code = (SecurityPanelUserCode) mSecurityPanelUserCodes.get(i);
			if (code.getUserCode().equals("0000")) {
				mSecurityPanelUserCodes.remove(i);
			}
		}

		return response;
	}

	/**
	 * Returns the same three qualities whatever site and device are asked for.
	 */
	@Override
	public CameraAdvancedSettingsResponse getCameraAdvancedSettings(long siteId, long deviceId) {
		CameraAdvancedSettingsResponse response = new CameraAdvancedSettingsResponse();
		response.setSuccess(true);
		response.setCameraVideoQualityDetails(mCameraVideoQualities);
		return response;
	}

	/**
	 * Updates one camera's quality and, when the request marks it for recording on alert, makes it
	 * the only default camera.
	 */
	@Override
	public MobileHomeServiceResponse updateCameraAdvancedSettings(CameraAdvancedSettingsRequest request) {
		// getDevice searches by id; the camera's attributes are read from the device object, so
		// the id must name a device that was given attributes during the load.
		CustomerDevice camera = getDevice(request.getDeviceId());
		
		boolean cameraIsDefault = request.isRecordingCameraOnAlert();
		if (cameraIsDefault)
		{
			// Reset isDefault=false on all cameras first
			for (CustomerDevice device: (List<CustomerDevice>) mDevices)
			{
				if (device.getDeviceProductGroups().contains(ProductGroup.Cameras.name()))
				{
					List<DeviceAttribute> attributes = device.getAttributes();
					for (DeviceAttribute attribute: attributes)
					{
						if (attribute.getName().equals("camera.isDefault"))
						{
							attribute.setValue("false");
							break;
						}
					}
				}
			}
		}	
		
		// Read only when the camera has a quality attribute; then its option name is written into
		// camera.video.quality.option.
		CameraVideoQuality quality = request.getCameraVideoQuality();
		
		List<DeviceAttribute>  attributes = camera.getAttributes();
		for (DeviceAttribute attribute: attributes)
		{
			if (attribute.getName().equals("camera.video.quality.option"))
			{
				attribute.setValue(quality.getVideoQualityOption().name());
			}
			else if (attribute.getName().equals("camera.isDefault"))
			{
				attribute.setValue(String.valueOf(request.isRecordingCameraOnAlert()));
			}
		}

		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public AllAvailableWifiDetailsResponse getAllAvailableWifiConnections(long siteId) {
		return null;
	}

	/**
	 * A fixed list of ids 0, 5, 6, 21 and 25, independent of what is stored in
	 * mSecurityDeviceAdvancedSettings.
	 */
	@Override
	public SecurityDevicesHavingAdvancedSettingsResponse getSecurityDevicesHavingAdvancedSettings(long siteId) {
		SecurityDevicesHavingAdvancedSettingsResponse response = new SecurityDevicesHavingAdvancedSettingsResponse();
		response.setSuccess(true);
		List<Id> list = new ArrayList<Id>();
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
	public MobileHomeServiceResponse configurePrimaryWifiSettings(PrimaryWifiSettingsRequest request) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse checkWifiConnections(WifiSettingsRequest request) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse resetAndCheckWifiConnections(long siteId) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse setWPSMode(long gatewayId, GatewayWPSMode mode) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	/**
	 * Reports WPS as DISABLE whatever setWPSMode was asked to do.
	 */
	@Override
	public GatewayWPSStatusResponse getWPSStatus(long siteId) {
		GatewayWPSStatusResponse response = new GatewayWPSStatusResponse();
		response.setSuccess(true);
		response.setGatewayWPSStatus(GatewayWPSStatus.DISABLE);
		return response;
	}

	@Override
	public MobileHomeServiceResponse synchronizeDevices(long siteId) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	/**
	 * Changes the time zone only on this instance's details, which exist only after
	 * getCustomerGatewayDetails has been called on the same instance.
	 */
	@Override
	public MobileHomeServiceResponse setGatewayTimezone(long siteId, String timezone) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();

		response.setSuccess(mGatewayDetails != null);
		if (mGatewayDetails != null) {
			mGatewayDetails.setTimeZone(timezone);
		}
		return response;
	}

	@Override
	public AllCustomerUsersResponse getAllCustomerUsers(long customerId) {
		String stringDemoLogin = mContext.getString(R.string.demo_login);
		UserPersonalDetails details = new UserPersonalDetails();
		details.setFirstName(stringDemoLogin);
		details.setLastName(stringDemoLogin);
		details.setUserName(stringDemoLogin);
		details.setUserType(UserType.MAIN);
		// One MAIN user whose first, last and user names all come from the demo_login string, with
		// id 1000. The customer id is ignored.
		details.setUserId(1000L);

		AllCustomerUsersResponse response = new AllCustomerUsersResponse();
		response.setSuccess(true);
		response.setUsers(new ArrayList(Arrays.asList(details)));
		return response;
	}

	@Override
	public UserSiteResponse createSubUser(SubUserRequest request) {
		return null;
	}

	/**
	 * Copies the request's permissions, names, code, phone, email and notification targets into
	 * the stored profile, then into the user site with the matching id.
	 */
	@Override
	public UserSiteResponse updateSubUser(UpdateSubUserRequest request) {
		// The profile is updated whatever user site id the request names, even one that matches no
		// site.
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
				// Picks the stored code object whose id equals the request's user code; when none
				// matches, the site keeps its previous code.
				for (SecurityPanelUserCode code : (List<SecurityPanelUserCode>) mSecurityPanelUserCodes) {
					if (code.getUserCodeId().equals(request.getUserCode())) {
						site.setUserCode(code);
						break;
					}
				}
				site.setPhone(request.getPhone());
				site.setEmail(request.getEmail());
				// Writes the same object back into the list; the site's fields were already
				// changed in place. When no site matches, the response carries no user site but
				// still reports success.
				mUserSites.set(i, site);
				result.setUserSite(new UserSiteFullInfo(site, mUserNotificationTargets));
				break;
			}
		}

		result.setSuccess(true);
		return result;
	}

	@Override
	public MobileHomeServiceResponse changeSubUserStatus(long subUserId, UserStatus status) {
		return null;
	}

	@Override
	public GatewayConrollerInfoResponse getGatewayConrollerInfo(long gatewayId) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse runZwaveControllerAdvancedCommand(long siteId,
			ZwaveControllerCommanType commandType) {
		return null;
	}

	@Override
	public VideoSessionInProgressResponse getVideoSessionInProgressByCameraId(long cameraId) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse approvePrivacyPolicy(String username) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse setInitialApprovals(InitialApprovalsRequest initialApprovalsRequest) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	/**
	 * Returns every user site whose site id matches, each with an empty notification target list.
	 */
	@Override
	public AllSiteUsersResponse getAllSiteUsers(long siteId) {
		AllSiteUsersResponse response = new AllSiteUsersResponse();
		response.setSuccess(true);
		List<UserSiteFullInfo> siteUsers = new ArrayList<UserSiteFullInfo>();
		for (UserSite site : (List<UserSite>) mUserSites) {
			if (site.getSite().getSiteId().getLongId() == siteId) {
				siteUsers.add(new UserSiteFullInfo(site, new ArrayList()));
			}
		}
		response.setUserSites(siteUsers);
		return response;
	}

	/**
	 * Returns the shared user site list for any user name.
	 */
	@Override
	public AllUserSitesResponse getAllUserSites(String userName) {
		AllUserSitesResponse response = new AllUserSitesResponse();
		response.setSuccess(true);
		response.setUserSites(mUserSites);
		return response;
	}

	@Override
	public MobileHomeServiceResponse sendRegistrationEmail(String email, long siteId) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(true);
		return response;
	}

	@Override
	public SwitchSiteMobileResponse switchSite(String userName, long siteId) {
		return null;
	}

	/**
	 * Saves a site's address and labels when the address is entirely empty or entirely filled.
	 * Each address field is read with length(), so none may be null. The fault code stays "0030"
	 * on success.
	 */
	@Override
	public MobileHomeServiceResponse updateSite(SiteRequest request) {
		boolean success = true;
		String errorCode = "0030";
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();

		// All fields must be empty, or all must be filled...
		Address address = request.getAddress();
		if (address.getFirstAddressLine().length() > 0 ||
				address.getCity().length() > 0 ||
				address.getState().length() > 0 ||
				address.getPostCode().length() > 0 ||
				address.getCountry().length() > 0) {
			// Example: only the city filled makes the first test true and this one false, so the
			// update is refused with "0012".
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
			// A site id not in mSites gives null here, and the following call throws
			// NullPointerException.
			SiteDetails details = (SiteDetails) mSites.get(request.getSite().getSiteId().getLongId());
			details.setAddress(address);
			details.setAbbrLabel(request.getSite().getAbbrLabel());
			details.setSiteLabel(request.getSite().getSiteLabel());
		}
		return response;
	}

	/**
	 * Returns the stored details for the site id, or null for an unknown one, with success in both
	 * cases.
	 */
	@Override
	public SiteDetailsResponse getSiteDetails(long siteId) {
		SiteDetailsResponse response = new SiteDetailsResponse();
		response.setSuccess(true);
		response.setSiteDetails((SiteDetails) mSites.get(siteId));
		return response;
	}

	@Override
	public UserExternalScenariosResponse getUserExternalScenarios(long siteId) {
		return null;
	}

	@Override
	public MobileHomeServiceResponse homeBoxActivate(HomeBoxActivateRequest request) {
		return null;
	}

	@Override
	public SiteGatewayDetailsResponse getCustomerGatewayDetailsBySiteId(long siteId) {
		return null;
	}

	/**
	 * Searches from the newest record back and renames the first one whose id matches; when
	 * nothing matches, success stays false.
	 */
	@Override
	public MobileHomeServiceResponse renameRecordedVideo(RenameRecordedVideoRequest request) {
		MobileHomeServiceResponse response = new MobileHomeServiceResponse();
		response.setSuccess(false);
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
