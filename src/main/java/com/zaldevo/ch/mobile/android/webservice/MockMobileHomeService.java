package com.zaldevo.ch.mobile.android.webservice;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.enums.EntryReason;
import com.zaldevo.ch.mobile.android.storage.EnergyDao;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.storage.ScenarioStore;
import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.CameraVideoQuality;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerGatewayDetails;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.NfcInfo;
import com.mellano.ch.api.model.ScenarioValidityPeriod;
import com.mellano.ch.api.model.SecurityPanelConfiguration;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.Site;
import com.mellano.ch.api.model.SiteDetails;
import com.mellano.ch.api.model.Title;
import com.mellano.ch.api.model.UserCodeName;
import com.mellano.ch.api.model.UserSite;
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
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.api.model.enums.ScenarioStatus;
import com.mellano.ch.api.model.enums.ScenarioType;
import com.mellano.ch.api.model.enums.ThermostatFanMode;
import com.mellano.ch.api.model.enums.ThermostatMode;
import com.mellano.ch.api.model.enums.ThermostatOperationalControl;
import com.mellano.ch.api.model.enums.ThermostatSetPointType;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.UserType;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.mobile.api.IMobileHomeService;
import com.mellano.ch.mobile.api.model.GeneralParameter;
import com.mellano.ch.mobile.api.model.NotificationTarget;
import com.mellano.ch.mobile.api.model.Scenario;
import com.mellano.ch.mobile.api.model.ScenarioAction;
import com.mellano.ch.mobile.api.model.ScenarioActionAlert;
import com.mellano.ch.mobile.api.model.ScenarioTriggerEvent;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;
import com.mellano.ch.mobile.api.model.response.ProductCharacteristic;
import com.mellano.ch.mobile.api.model.response.ProductMetadata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Document;

/*
 * Mock home service that builds the demo data: partitions, devices, scenarios, records,
 * history, product metadata, camera qualities, security panel settings, sites and the user.
 */
public class MockMobileHomeService implements IMobileHomeService {

	public static final String PRODUCT_TYPE_FAKE_BLIND = "fake_blind";

	/**
	 * All demo state lives in static fields shared by every instance.
	 */
	private static Context mContext = null;
	private static List mPartitions = null;

	private static List mDevices = null;

	private static List mLightIds = new ArrayList();
	private static List mBlindIds = new ArrayList();
	/**
	 * Stays -1 until the kitchen window detector is created during loading.
	 */
	private static int mKitchenWindowId = -1;

	private static List mScenarios = null;
	private static LongSparseArray mScenariosStartTime = new LongSparseArray();

	private static List mNotificationTargets = null;

	/**
	 * Public and reassigned on every load, so code still holding the earlier list reference keeps
	 * the old list.
	 */
	public static List mRecords = new ArrayList();;

	private static ArrayList mHistory = new ArrayList();

	private static List mCameraVideoQualities = new ArrayList();

	private static Calendar mCalendar = Calendar.getInstance();

	private static Hashtable mDeviceAttributeList = new Hashtable();

	private static Hashtable mProductMetadata = new Hashtable();

	private static List mSecurityPanelUserCodes = new ArrayList();

	private static LongSparseArray mSecurityDeviceAdvancedSettings = new LongSparseArray();

	private static final Object mVideoIsRecordingSyncObject = new Object();
	private static boolean mVideoIsRecording = false;

	private static String mRecordingName = null;

	private static EnergyDao mEnergyDatabase = null;

	private static boolean mIsMaintenanceMode = false;

	private static UserPersonalDetails mDetails = null;

	private static List mUserNotificationTargets = null;

	private static LongSparseArray mSites = new LongSparseArray();

	private static List mUserSites = new ArrayList();

	private static NfcInfo mNFCInfo = null;

	public static Document mEnergyDoc = null;

	/**
	 * Unlike the other fields, this one belongs to each instance.
	 */
	private CustomerGatewayDetails mGatewayDetails = null;

	public MockMobileHomeService(Context context) {
		mContext = context;
		// All state is static, so only the first construction, or the first one after clear(),
		// loads the demo data; later instances reuse it. mContext is replaced on every
		// construction, and the load reads strings through the context passed to the constructor
		// that triggered it.
		if (mPartitions == null)
			loadScenario();
	}

	/**
	 * Only the partition list is reset, which makes the next constructor reload. Collections that
	 * loading appends to without a reset (blind ids, camera qualities, panel user codes, user
	 * sites) keep their earlier contents.
	 */
	public static void clear() {
		if (mPartitions != null)
			mPartitions.clear();
		mPartitions = null;

	}

	/**
	 * Builds all demo data in dependency order: partitions before the scenario that reads them,
	 * devices and their id lists before the scenarios, and panel user codes and sites before the
	 * user sites that reference them.
	 */
	private static void loadScenario() {
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		//load energy database
		mEnergyDatabase = new EnergyDao(mContext);
		mEnergyDatabase.ensureInstalled();

		ScenarioStore scenarioDb = new ScenarioStore(mContext);

		// user details
		mDetails = new UserPersonalDetails();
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
		// The same customerPermissions list is also passed to both user sites at the end of
		// loading.
		mDetails.setPermissions(customerPermissions);
		mDetails.setAuthorizeLocationSharing(true);
		mDetails.setAuthorizeMarketingMessage(true);

		// user notification targets
		mUserNotificationTargets = new ArrayList();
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

		ArmingPartition partition1 = new ArmingPartition();
		partition1.setDisplayName(mContext.getString(R.string.room_living_room));
		partition1.setPartitionName("1");
		partition1.setArmingMode(GatewayArmingMode.PRESENCE);
		partition1.setPartitionId(new com.mellano.ch.api.model.Id(100));
		partition1.setTimestamp(new Date());
		partition1.setBackgroundPictureName("{default:living_room.jpg}");
		mPartitions.add(partition1);

		ArmingPartition partition12 = new ArmingPartition();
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

		List deviceGroups = new ArrayList();
		// Groups are stored as ProductGroup enum names, as strings rather than enum values.
		deviceGroups.add(ProductGroup.Box.name());

		List securityDeviceGroup = new ArrayList();
		securityDeviceGroup.add(ProductGroup.Security.name());

		// LIST OF GROUPS
		List homeAutomationDeviceGroup = new ArrayList();
		homeAutomationDeviceGroup.add(ProductGroup.HomeAutomation.name());

		// Copying the base list keeps the extra groups out of homeAutomationDeviceGroup, which
		// other groups are also built from.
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

		// Motion and door sensor groups extend the generic sensor group, so they carry Security,
		// SafetySensors and Sensors plus their own entries.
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

		mDevices = new ArrayList();

		// The last argument matches the index of the room's partition in mPartitions: living room
		// 0, kitchen 1, bedroom 2, garage 3, backyard 4. Hall and bathroom have no partition of
		// their own and use 1 and 2.
		CustomerDevice device = customerDevice(mContext.getString(R.string.demo_sensor_backyard_camera),
                ProductType.TYCO_MOTION_CAMERA, motionSensorDeviceGroup, DeviceStatus.OFF, 0, mContext.getString(R.string.room_backyard), 4);
		// mDeviceAttributeList is a Hashtable keyed by boxed Integer device ids. get(0) must find
		// an existing list, or attributeList.add throws NullPointerException, so an entry for this
		// id has to be in the table before this line. A lookup with a Long key would miss.
		List attributeList = (List) mDeviceAttributeList.get(0);
		DeviceAttribute roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		mDeviceAttributeList.put(0, attributeList);
		device.setAttributes(attributeList);
		mDevices.add(device);

		device = customerDevice(mContext.getString(R.string.demo_sensor_kitchen_camera),
                ProductType.CAM_SERCOMM, cameraDeviceGroup, DeviceStatus.OFF, 1, mContext.getString(R.string.room_kitchen), 1);
		device.setRoom(mContext.getString(R.string.room_kitchen));
		attributeList = (List) mDeviceAttributeList.get(1);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute bypassAllowedAttribute = new DeviceAttribute();
		// Attribute values are always strings, even for booleans and enums: "true" or "false", and
		// enum name().
		bypassAllowedAttribute.setName("device.bypass.allowed");
		bypassAllowedAttribute.setValue("false");
		attributeList.add(bypassAllowedAttribute);
		DeviceAttribute bypassAttribute = new DeviceAttribute();
		bypassAttribute.setName("device.bypass");
		bypassAttribute.setValue("false");
		attributeList.add(bypassAttribute);
		DeviceAttribute isDefaultAttribute = new DeviceAttribute();
		// The kitchen camera is the one with camera.isDefault set to "true". The living room and
		// garage cameras set "false", and the backyard camera has no such attribute.
		isDefaultAttribute.setName("camera.isDefault");
		isDefaultAttribute.setValue("true");
		attributeList.add(isDefaultAttribute);
		DeviceAttribute videoQualityOptionAttribute = new DeviceAttribute();
		videoQualityOptionAttribute.setName("camera.video.quality.option");
		// The camera option names one of the three CameraVideoQuality entries built later: LOW
		// here, MEDIUM for the living room camera, HIGH for the garage camera.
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

		// Cleared so that a reload after clear() starts with an empty light id list.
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
		// Must equal the id passed to customerDevice above; keep them equal when renumbering.
		mLightIds.add(9);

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
		// The count must equal the numbered user entries that follow (.1 and .2), each with a
		// name, code and status. Keep them in step when adding or removing a user.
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
		device.setStatus(DeviceStatus.UNLOCK);
		mDevices.add(device);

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
		// setLevel(50) and the "dimmer.level" attribute carry the same value; change both
		// together.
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

        device = customerDevice(mContext.getString(R.string.demo_sensor_living_room_thermostat),
                ProductType.ZWAVE_THERMOSTAT, thermostatDeviceGroup, DeviceStatus.OFF, 17, mContext.getString(R.string.room_living_room), 0);
		device.setRoom(mContext.getString(R.string.room_living_room));
		attributeList = (List) mDeviceAttributeList.get(17);
		roomAttribute = new DeviceAttribute();
		roomAttribute.setName("room");
		roomAttribute.setValue(device.getRoom());
		attributeList.add(roomAttribute);
		DeviceAttribute currentModeAttribute = new DeviceAttribute();
		// Keys carry an instance suffix such as "ThermostatMode.1". Actuator 1 holds the cooling
		// set point and actuator 2 the heating one, each with its own value and unit.
		currentModeAttribute.setName("device.thermostat.currentMode." + "ThermostatMode.1");
		currentModeAttribute.setValue(ThermostatMode.HEAT_MODE.name());
		attributeList.add(currentModeAttribute);
		DeviceAttribute supportedModesAttribute = new DeviceAttribute();
		supportedModesAttribute.setName("device.thermostat.supportedModes." + "ThermostatMode.1");
		// The supported list is written as "[HEAT_MODE, COOL_MODE, OFF_MODE]", the same bracketed,
		// comma-space form List.toString produces. The current mode above is one of its entries.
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
		// Same pattern with a single user, so only the .1 entries exist.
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

		device = customerDevice(mContext.getString(R.string.demo_sensor_garage_camera),
                ProductType.CAM_SERCOMM, cameraDeviceGroup, DeviceStatus.OFF, 20, mContext.getString(R.string.room_garage), 3);
		// The garage camera is the only device marked inactive here.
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
		// Must equal the id passed to customerDevice above; scenario 2 reads it for its trigger.
		mKitchenWindowId = 25;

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
		homeAutomationAndRemotesTagsDeviceGroup.add(ProductGroup.HomeAutomation.name());
		homeAutomationAndRemotesTagsDeviceGroup.add(ProductGroup.RemotesAndTags.name());

		device = customerDevice(mContext.getString(R.string.demo_sensor_hall_keyfob1),
                ProductType.ZWAVE_KEY_FOB, homeAutomationAndRemotesTagsDeviceGroup, DeviceStatus.OFF, 40, null, 1);
		mDevices.add(device);

		device = customerDevice(mContext.getString(R.string.demo_sensor_hall_keyfob2),
                ProductType.ZWAVE_KEY_FOB, homeAutomationAndRemotesTagsDeviceGroup, DeviceStatus.OFF, 41, null, 1);
		mDevices.add(device);


		// The gateway has id 100 and the name "Gateway". The history entries below use the same
		// name and id for gateway-level events.
		device = customerDevice("Gateway", ProductType.TYCO_POWERMASTER360R_BOX, deviceGroups,
                DeviceStatus.ON, 100, mContext.getString(R.string.room_backyard), 0);
		mDevices.add(device);



		// scenarios
		mScenarios = new ArrayList();

		Scenario scenario = new Scenario();
		scenario.setGatewayId(1L);
		scenario.setScenarioId(1L);
		scenario.setName(mContext.getString(R.string.demo_scenario_name_4));
		scenario.setFinalExecutionDate(new GregorianCalendar(2014, 12, 6, 19, 36, 6).getTime());
		// The trigger pairs the arming mode ON with a partition parameter.
		scenario.setType(ScenarioType.MODE);
		ScenarioTriggerEvent t = new ScenarioTriggerEvent();
		t.setActivity(GatewayArmingMode.ON.name());
		GeneralParameter p = new GeneralParameter();
		p.setName("partition");
		// The trigger names the partition by its partition name ("1", the living room), not by its
		// id 100. Renaming partitions changes which partition this scenario refers to.
		p.setValue(((ArmingPartition) mPartitions.get(0)).getPartitionName());
		List<GeneralParameter> parameters = new ArrayList<GeneralParameter>();
		parameters.add(p);
		t.setParameters(parameters);
		scenario.setTriggerEvent(t);
		List<ScenarioAction> actions = new ArrayList<ScenarioAction>();
		ScenarioAction ScenarioActionDevice = new ScenarioAction();
		// Action ids follow scenario id times ten plus position: 11 and 12 here, then 21, 31 and
		// 41.
		ScenarioActionDevice.setScenarioActionId(11L);
		ScenarioActionDevice.setType(ScenarioActionType.DEVICE);
		// mBlindIds is a raw List holding autoboxed Integers 11 and 12, hence the cast. Both
		// blinds must be created above, or get(0) and get(1) throw IndexOutOfBoundsException.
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

        Scenario scenario1 = new Scenario();
        ScenarioTriggerEvent triggerEvent = new ScenarioTriggerEvent();
        List<ScenarioAction> actionList = new ArrayList<ScenarioAction>();
        ScenarioAction scenarioAction = new ScenarioAction();
        scenario1.setGatewayId(1L);
        scenario1.setScenarioId(2L);
        scenario1.setName(mContext.getString(R.string.demo_scenario_name_1));
        // The trigger is the kitchen window detector, the only action is an SMS alert, and the
        // scenario is valid Monday to Friday.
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
        // mKitchenWindowId is 25 only after the window detector above has been created; before
        // that it is -1. This scenario must stay after the device section.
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
        scenarioValidityPeriod.setStartAt("3600");
        scenarioValidityPeriod.setStopAt("21600");
        scenario1.setTriggerEvent(triggerEvent);
        scenario1.setValidityPeriod(scenarioValidityPeriod);
        mScenarios.add(scenario1);

		Scenario scenario2 = new Scenario();
		scenario2.setGatewayId(1L);
		scenario2.setScenarioId(3L);
		scenario2.setName(mContext.getString(R.string.demo_scenario_name_3));
		scenario2.setBackgroundPictureName("ic_scenario_case_switch_all_lights_off");
		// Manual scenarios get an empty trigger event object rather than none.
		scenario2.setType(ScenarioType.MANUAL);
		ScenarioTriggerEvent triggerEvent1 = new ScenarioTriggerEvent();
		scenario2.setTriggerEvent(triggerEvent1);
		actions = new ArrayList<ScenarioAction>();
		scenarioAction = new ScenarioAction();
		scenarioAction.setScenarioActionId(31L);
		scenarioAction.setType(ScenarioActionType.DEVICE);
		// mLightIds holds only the kitchen light (9), so scenarios 3 and 4 both act on that one
		// device.
		scenarioAction.setDeviceId((Integer) mLightIds.get(0));
		scenarioAction.setState(DeviceStatus.OFF.name());
		actions.add(scenarioAction);
		// The duration is set after the action is added to the list. It still takes effect because
		// the list holds the same object.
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

		mRecords = new ArrayList();

        // add video records
        mRecords.clear();

        // 1(id=0): on alert event
        Date date = new Date(System.currentTimeMillis() - (86400000L + (3600000L * 2) + (1000 * 60 * 31)));
        // 86400000 + 2*3600000 + 31*60000 = 95460000 ms, one day 2 h 31 min before now. The record
        // id is mRecords.size() at call time, so ids run 0, 1, 2, 3 in call order and shift if a
        // record is inserted above.
        addVideoRecord(mRecords.size(), 0, date, "2131165221", VideoRecordingTriggerType.ON_ALERT);

        // 2(id=1): on alert event
        date = new Date(System.currentTimeMillis() - (86400000L + (3600000L * 6) + (1000 * 60 * 22)));
        // 86400000 + 6*3600000 + 22*60000 = 109320000 ms, one day 6 h 22 min before now.
        addVideoRecord(mRecords.size(), 1, date, "2131165213", VideoRecordingTriggerType.ON_ALERT);

        // 3(id=2): on alert event
        date = new Date(System.currentTimeMillis() - ((86400000L * 2) + (3600000L * 10) + (1000 * 2 * 60)));
        // 2*86400000 + 10*3600000 + 2*60000 = 208920000 ms, two days 10 h 2 min before now.
        addVideoRecord(mRecords.size(), 2, date, "2131165215", VideoRecordingTriggerType.ON_ALERT);

        List <String> imagePreviewIds = new ArrayList<String>();
        imagePreviewIds.clear();
        imagePreviewIds.add("2131165224");
        imagePreviewIds.add("2131165225");
        imagePreviewIds.add("2131165226");
        imagePreviewIds.add("2131165227");
        imagePreviewIds.add("2131165228");
        imagePreviewIds.add("2131165229");

        // 2*86400000 + 3600000 + 58*60000 = 179880000 ms, two days 1 h 58 min before now. The int
        // factors stay far below the int limit.
        date = new Date(System.currentTimeMillis() - ((86400000L * 2) + (3600000L * 1) + (1000 * 58 * 60)));
        // Added after the three video records, so this image record takes id 3.
        addImageRecord(mRecords.size(), 0, date, "outdoorcam_image_rec", imagePreviewIds, VideoRecordingTriggerType.ON_ALERT);


        mHistory = new ArrayList();
        long firstInstallTime = PreferenceStore.getFirstInstallTime(mContext);
        // A value of -1 means no install time is available, so the current time stands in and the
        // history still sits just before now.
        if (firstInstallTime == -1){
            firstInstallTime = System.currentTimeMillis();
            PreferenceStore.savePartitionLastId(mContext, firstInstallTime);
        }

        // History timestamps are offsets back from firstInstallTime, not from the current clock.
        // The offsets grow down the list, from 94564466 ms (about 26 h 16 min) to 174651324 ms
        // (about 48 h 31 min), so events are added newest first.
        date = new Date(firstInstallTime - 94564466L);
        String message = mContext.getString(R.string.demo_history_entry_message_video_recording, mContext.getString(R.string.demo_sensor_kitchen_camera), mContext.getString(R.string.demo_login));
        // The last argument is the device id. Gateway events use 100. Device events use the id of
        // the named device: 1 kitchen camera, 5 bedroom door sensor, 3 smoke detector, 7 siren, 6
        // motion sensor, 25 window detector.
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

        // The int part 2*24*60*60 = 172800 stays small, and only the last multiply uses the long
        // literal, giving 172800000 ms (two days). Move the L to the first factor if the span ever
        // grows, or the int product will overflow once it passes Integer.MAX_VALUE.
        date = new Date(firstInstallTime - (2 * 24 * 60 * 60) * 1000l);
        message = mContext.getString(R.string.history_partition_disarm, mContext.getString(R.string.room_garage));
        addHistoryEvent(date, message, "Gateway", EntryReason.PROTECTION_ARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 172821654L);
        message = mContext.getString(R.string.history_partition_disarm, mContext.getString(R.string.room_kitchen));
        addHistoryEvent(date, message, "Gateway", EntryReason.PROTECTION_DISARMED, LogCategory.ARM, ProductType.SERCOMM_BOX, 100L);

        date = new Date(firstInstallTime - 172845612L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_living_room_motion_sensor), EntryReason.SENSOR_DETECTION, LogCategory.ALERT, ProductType.ZIGBEE_DOOR_CLEODE, 6);

        date = new Date(firstInstallTime - 174651324L);
        message = "";
        addHistoryEvent(date, message, mContext.getString(R.string.demo_sensor_kitchen_window_detector), EntryReason.SENSOR_DETECTION, LogCategory.INFO, ProductType.TYCO_MOTION, 25);


		ProductMetadata thermostat = new ProductMetadata();
		List<ProductCharacteristic> thermosatProductcharacteristics = new ArrayList<ProductCharacteristic>();
		// Characteristic values are strings: booleans as Boolean.TRUE.toString(), temperatures as
		// decimal text. The thermostat set points above (cooling 18.5 to 21, heating 23 to 25)
		// fall inside these ranges (cool 1.5 to 30, heat 15 to 35).
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.IsFanSupported.getCharacteristicName(), Boolean.TRUE.toString()));
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.MaxHeatTemperature.getCharacteristicName(), "35.0"));
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.MinHeatTemperature.getCharacteristicName(), "15.0"));
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.MaxCoolTemperature.getCharacteristicName(), "30.0"));
		thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.MinCoolTemperature.getCharacteristicName(), "1.5"));
        thermosatProductcharacteristics.add(new ProductCharacteristic(com.mellano.ch.api.model.enums.ProductCharacteristic.ThermostatOperationalControlType.getCharacteristicName(), ThermostatOperationalControl.DIRECT_CONTROL.name()));
		thermostat.setCharacteristics(thermosatProductcharacteristics);
		thermostat.setType(ProductType.ZWAVE_THERMOSTAT.name());
		// Metadata keys are product type names lower-cased with Locale.ENGLISH, so lookups must
		// lower-case the same way. A fixed locale keeps keys stable under locales with special
		// casing rules, such as the Turkish dotted and dotless i.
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

		// One quality per CameraVideoQualityOption named in the camera attributes: LOW at 320x240
		// and 5 fps, MEDIUM at 640x480 and 10, HIGH at 1280x720 and 15.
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

		SecurityPanelUserCode codeOne = new SecurityPanelUserCode();
		// Code id 1 is the one both user sites receive below.
		codeOne.setUserCodeId(1);
		codeOne.setUserCode("1111");
		mSecurityPanelUserCodes.add(codeOne);
		SecurityPanelUserCode codeTwo = new SecurityPanelUserCode();
		codeTwo.setUserCodeId(2);
		codeTwo.setUserCode("2222");
		mSecurityPanelUserCodes.add(codeTwo);

		List<SecurityPanelConfiguration> configList = new ArrayList<SecurityPanelConfiguration>();
		SecurityPanelConfiguration config = new SecurityPanelConfiguration();
		config.setName(mContext.getString(R.string.label_location));
		// Each value must be a key of its validValues map; "5" is the kitchen entry.
		config.setValue("5");
		// HashMap iteration does not follow the 0 to 6 key order, so sort by key wherever the
		// choices are listed in order.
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
		// Advanced settings are keyed by device id: 0 (backyard camera), 5 (bedroom door sensor),
		// 6 (living room motion sensor) and 25 (kitchen window detector). LongSparseArray.get
		// returns null for any other id.
		mSecurityDeviceAdvancedSettings.put(0, configList);

		// Each device gets fresh lists and maps, so editing one device's settings does not touch
		// another's.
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

		SiteDetails homeSite = new SiteDetails();
		homeSite.setSiteId(new com.mellano.ch.api.model.Id( 123456));
		homeSite.setSiteReference(mContext.getString(R.string.demo_home_site_ref));
		homeSite.setSiteLabel("My Home Site");
		homeSite.setAbbrLabel("My Home");
		// mSites is keyed by the same number as the site id. The user sites below fetch by that
		// key and cast to Site, which requires SiteDetails to be a Site at run time.
		mSites.put(123456, homeSite);

		SiteDetails countrySite = new SiteDetails();
		countrySite.setSiteId(new com.mellano.ch.api.model.Id(456789));
		countrySite.setSiteReference(mContext.getString(R.string.demo_country_home_site_ref));
		countrySite.setSiteLabel("My Country Home Site");
		countrySite.setAbbrLabel("Country");
		mSites.put(456789, countrySite);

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
		// Both user sites receive panel code 1, so mSecurityPanelUserCodes must be filled before
		// this line.
		mySiteUser.setUserCode((SecurityPanelUserCode) mSecurityPanelUserCodes.get(0));
		mUserSites.add(mySiteUser);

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
		// mUserSites holds both sites, the main one included.
		mDetails.setOtherUserSites(mUserSites);
	}

}
