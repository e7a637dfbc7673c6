/*
 * Holds the string keys that name device attributes, plus one int default, as public static final
 * constants with no behaviour. Most keys are dotted paths grouped by area: panel, thermostat,
 * Z-Wave, door lock, energy, faults, Wi-Fi, locations and pairing. Several are named _PREFIX and
 * get a suffix appended to form a full key, and a few are built at class load by concatenating
 * other constants. Keys are compared as plain strings, so where one key is a string prefix of
 * another, any startsWith test on the shorter key also matches the longer one.
 */
package com.mellano.ch.utils;

/**
 * This class contains device attribute keys names
 */
public class DeviceAttributeNames {
	public static final String PROTOCOL = "device.protocol";
	public static final String ALIVE = "device.alive";
	/**
	 * "device.bypass" is a string prefix of "device.bypass.allowed", so a prefix test on this key
	 * also matches DEVICE_BYPASS_ALLOWED.
	 */
	public static final String DEVICE_BYPASS = "device.bypass";
	public static final String DEVICE_BYPASS_ALLOWED = "device.bypass.allowed";
	public static final String DEVICE_PANEL_BYPASS_MODE = "device.panel.bypass.mode";
	public static final String DEVICE_FIRMWARE_VERSION = "device.firmware.version";
	public static final String IS_NEW = "device.new";
	public static final String DEVICE_ZONE_TYPE = "device.zone.type";
	@Deprecated
	public static final String THERMOSTAT_CURRENT_TEMP = "device.thermostat.currentTemperature";
	/**
	 * The trailing dot stops this key from being a string prefix of the Unit and Type keys below.
	 * Without it, a prefix test on "device.thermostat.targetTemperature" would also match
	 * "device.thermostat.targetTemperatureUnit." and "device.thermostat.targetTemperatureType.".
	 */
	public static final String THERMOSTAT_TARGET_TEMP_PREFIX = "device.thermostat.targetTemperature.";
	public static final String THERMOSTAT_TARGET_TEMP_UNIT_PREFIX = "device.thermostat.targetTemperatureUnit.";
	public static final String THERMOSTAT_TARGET_TEMP_TYPE_PREFIX = "device.thermostat.targetTemperatureType.";
	/**
	 * The value reads "supportedModes." even though the constant name says MODE_SUPPORTED_MODES.
	 * Fan modes use the separate "supportedFanModes." prefix two lines below.
	 */
	public static final String THERMOSTAT_MODE_SUPPORTED_MODES_PREFIX = "device.thermostat.supportedModes.";
	public static final String THERMOSTAT_FAN_MODE_PREFIX = "device.thermostat.fanMode.";
	public static final String THERMOSTAT_FAN_MODE_SUPPORTED_MODES_PREFIX = "device.thermostat.supportedFanModes.";
	public static final String THERMOSTAT_CURRENT_MODE_PREFIX = "device.thermostat.currentMode.";
	/**
	 * DIMMER_LEVEL and BATTERY_LEVEL sit outside the "device." namespace, so a
	 * startsWith("device.") test does not match them.
	 */
	public static final String DIMMER_LEVEL = "dimmer.level";
	public static final String BATTERY_LEVEL = "battery.level";
	public static final String WIFI_MODE = "device.wifi.mode";
	public static final String WIFI_SSID = "device.wifi.ssid";
	public static final String WIFI_TYPE = "device.wifi.type";
	public static final String WIFI_KEY = "device.wifi.key";
	public static final String WIFI_HIDDEN = "device.wifi.hidden";
	/**
	 * The energy keys give min and max for today, month and year, but only max for the previous
	 * day, month and year.
	 */
	public static final String ENERGY_INSTANT_POWER = "device.energy.instant.power";
	public static final String ENERGY_MIN_TODAY = "device.energy.min.today";
	public static final String ENERGY_MAX_TODAY = "device.energy.max.today";
	public static final String ENERGY_MAX_PREV_DAY = "device.energy.max.prevday";
	public static final String ENERGY_MIN_MONTH = "device.energy.min.month";
	public static final String ENERGY_MAX_MONTH = "device.energy.max.month";
	public static final String ENERGY_MAX_PREV_MONTH = "device.energy.max.prevmonth";
	public static final String ENERGY_MIN_YEAR = "device.energy.min.year";
	public static final String ENERGY_MAX_YEAR = "device.energy.max.year";
	public static final String ENERGY_MAX_PREV_YEAR = "device.energy.max.prevyear";
	public static final String DEVICE_PANEL_NUMBER_OF_USER_CODES = "device.panel.number.of.user.codes";
	public static final String DEVICE_PANEL_VIEW_ON_DEMAND_MODE = "device.panel.view.on.demand.mode";
	public static final String DEVICE_PANEL_READY_TO_ARM = "device.panel.ready.to.arm";
	public static final String DEVICE_PANEL_PATITION_ENABLE = "device.panel.partition.enable";
	public static final String DEVICE_PANEL_MONITORED_ENTRANCE_ENABLE = "device.panel.monitored.entrance.enable";
	public static final String DEVICE_PANEL_EXIT_DELAY = "device.panel.exit.delay";
	/**
	 * This prefix has no trailing dot. Appending "1" or "2" gives exactly
	 * DEVICE_PANEL_ENTRY_DELAY1 and DEVICE_PANEL_ENTRY_DELAY2 below, for example
	 * "device.panel.entry.delay" + "1".
	 */
	public static final String DEVICE_PANEL_ENTRY_DELAY_PREFIX = "device.panel.entry.delay";
	public static final String DEVICE_PANEL_ENTRY_DELAY1 = "device.panel.entry.delay1";
	public static final String DEVICE_PANEL_ENTRY_DELAY2 = "device.panel.entry.delay2";
	public static final String DEVICE_PANEL_LATCHKEY_ENABLE = "device.panel.latchkey.enable";
	public static final String DEVICE_PANEL_ABORT_TIME = "device.panel.abort.time";
	/**
	 * The value is the bare "username", with no "device." part despite the constant's name.
	 */
	public static final String DEVICE_USERNAME = "username";
	public static final String MANUFACTURER_NAME = "manufacturer.name";
	public static final String MANUFACTURER_PRODUCT_NAME = "manufacturer.product.name";
	public static final String MANUFACTURER_PRODUCT_MODEL = "manufacturer.product.model";
	public static final String DEVICE_SDP_MANAGED = "device.sdp.managed";
	public static final String DEVICE_IP_ADDRESS = "device.ip.address";
	public static final String GRACE_TIME = "device.graceTime";

	//ZWave specific Keys
	public static final String ZWAVE_GENERIC_TYPE = "zwave.generic.type";
	/**
	 * Z-Wave keys use the "zwave." namespace, and node_id and home_id use underscores rather than
	 * dots.
	 */
	public static final String ZWAVE_SPECIFIC_TYPE = "zwave.specific.type";
	public static final String ZWAVE_SECURITY_STATUS = "zwave.security.status";
	public static final String ZWAVE_NODE_ID = "zwave.node_id";
	public static final String ZWAVE_HOME_ID = "zwave.home_id";
	public static final String ZWAVE_SECURE = "zwave.secure";
	public static final String ZWAVE_SLEEPING_NODE = "zwave.sleeping.node";
	/**
	 * "zwave.plus" is a string prefix of the two zwave.plus.* keys that follow, so a prefix test
	 * on it matches all three.
	 */
	public static final String ZWAVE_PLUS = "zwave.plus";
	public static final String ZWAVE_PLUS_DEVICE_TYPE = "zwave.plus.device.type";
	public static final String ZWAVE_PLUS_ROLE_TYPE = "zwave.plus.role.type";

	/**
	 * "device.door.lock.auto.relock" is a string prefix of the ".seconds" key on the next line.
	 */
	public static final String DOOR_LOCK_AUTO_RELOCK = "device.door.lock.auto.relock";
	public static final String DOOR_LOCK_AUTO_RELOCK_SECONDS = "device.door.lock.auto.relock.seconds";
	public static final String DOOR_LOCK_MODE = "device.door.lock.mode";
	public static final String DOOR_LOCK_NUMBER_OF_USER_CODES = "device.door.lock.number.of.user.codes";
	/**
	 * The three user prefixes end in a dot and share "device.door.lock.user.". A full key gets a
	 * suffix appended after the dot.
	 */
	public static final String DOOR_LOCK_USER_CODE_PREFIX = "device.door.lock.user.code.";
	public static final String DOOR_LOCK_USER_NAME_PREFIX = "device.door.lock.user.name.";
	public static final String DOOR_LOCK_USER_STATUS_PREFIX = "device.door.lock.user.status.";
	/**
	 * This is an int value of 1, not a key, and the only non-String constant in the class.
	 */
	public static final int DOOR_LOCK_DEFAULT_NUMBER_OF_USER_CODES = 1;
	
	public static final String RECORD_ON_ALERT = "device.recordOnAlert";
	public static final String CAMERA_VIDEO_QUALITY_OPTION = "camera.video.quality.option";
	
	/**
	 * "connection.type.cache" is a string prefix of CONNECTION_TYPE_CACHE_REAL_CONNECT. Match
	 * these two keys exactly rather than by prefix.
	 */
	public static final String CONNECTION_TYPE_CACHE                    = "connection.type.cache";
	public static final String CONNECTION_TYPE_CACHE_REAL_CONNECT       = "connection.type.cache.real.connect";	
	public static final String DEVICE_EXTERNAL_TYPE						= "device.external.type";
    public static final String DEVICE_EXTERNAL_SUBTYPE					= "device.external.subtype";
    public static final String DEVICE_EXTERNAL_SERIAL					= "device.external.serial";
    public static final String DEVICE_EXTERNAL_NUMBER					= "device.external.number";
	    
    public static final String DEVICE_ASSOCIATION_MASTER_ID             = "device.association.masterId";
    
	/**
	 * The three values live under "trigger.alert.", singular, while the constant names say ALERTS.
	 */
	public static final String TRIGGER_ALERTS_WHEN_DISARMED =  "trigger.alert.disarmed";
	public static final String TRIGGER_ALERTS_WHEN_ARMED =     "trigger.alert.armed";
	public static final String TRIGGER_ALERTS_WHEN_CUSTOMIZED = "trigger.alert.customized";

	public static final String DUAL_WIFI_ENABLED = "device.dualwifi.enabled";
	@Deprecated
	public static final String MULTI_LEVEL_SENSOR_VALUE = "multi.level.sensor.value";
	/**
	 * Built at class load by appending "." to the deprecated base key, giving
	 * "multi.level.sensor.value.". Changing the deprecated string also changes this prefix. The
	 * same holds for the TYPE and UNIT prefixes below.
	 */
	public static final String MULTI_LEVEL_SENSOR_VALUE_PREFIX = MULTI_LEVEL_SENSOR_VALUE + ".";
	@Deprecated
	public static final String MULTI_LEVEL_SENSOR_TYPE = "multi.level.sensor.type";
	public static final String MULTI_LEVEL_SENSOR_TYPE_PREFIX = MULTI_LEVEL_SENSOR_TYPE + ".";
	@Deprecated
	public static final String MULTI_LEVEL_SENSOR_UNIT = "multi.level.sensor.unit";
	public static final String MULTI_LEVEL_SENSOR_UNIT_PREFIX = MULTI_LEVEL_SENSOR_UNIT + ".";

	// fault attributes
    public static final String DEVICE_FAULT_PREFIX = "device.fault.";
    /**
     * Every fault key is DEVICE_FAULT_PREFIX plus a suffix, for example "device.fault." + "tamper"
     * gives "device.fault.tamper". A prefix test on "device.fault." therefore matches every fault
     * key.
     */
    public static final String DEVICE_FAULT_TAMPER = DEVICE_FAULT_PREFIX + "tamper";
    /**
     * "device.fault.smoke" is also a string prefix of DEVICE_FAULT_SMOKEALARM's
     * "device.fault.smokealarm".
     */
    public static final String DEVICE_FAULT_SMOKE = DEVICE_FAULT_PREFIX + "smoke";
    public static final String DEVICE_FAULT_COMMUNICATION = DEVICE_FAULT_PREFIX + "communication";
    public static final String DEVICE_FAULT_AC = DEVICE_FAULT_PREFIX + "ac";
    public static final String DEVICE_FAULT_LINE = DEVICE_FAULT_PREFIX + "line";
    public static final String DEVICE_FAULT_HOT = DEVICE_FAULT_PREFIX + "hot";
    public static final String DEVICE_FAULT_FREEZER = DEVICE_FAULT_PREFIX + "freezer";
    public static final String DEVICE_FAULT_NOACTIVE = DEVICE_FAULT_PREFIX + "noactive";
    public static final String DEVICE_FAULT_FREEZING = DEVICE_FAULT_PREFIX + "freezing";
    public static final String DEVICE_FAULT_COLD = DEVICE_FAULT_PREFIX + "cold";
    public static final String DEVICE_FAULT_NOTACTIVATED = DEVICE_FAULT_PREFIX + "notactivated";
    public static final String DEVICE_FAULT_MASKING = DEVICE_FAULT_PREFIX + "masking";
    public static final String DEVICE_FAULT_FUSE = DEVICE_FAULT_PREFIX + "fuse";
    public static final String DEVICE_FAULT_ALARMINMEMORY = DEVICE_FAULT_PREFIX + "alarminmemory";
    public static final String DEVICE_FAULT_JAMMING = DEVICE_FAULT_PREFIX + "jamming";
    /**
     * "device.fault.alarm" is a string prefix of "device.fault.alarminmemory", defined earlier in
     * this list.
     */
    public static final String DEVICE_FAULT_ALARM = DEVICE_FAULT_PREFIX + "alarm";
    public static final String DEVICE_FAULT_HEAT = DEVICE_FAULT_PREFIX + "heat";
    public static final String DEVICE_FAULT_NOTUPDATED = DEVICE_FAULT_PREFIX + "notupdated";
    public static final String DEVICE_FAULT_ONEWAY = DEVICE_FAULT_PREFIX + "oneway";
    public static final String DEVICE_FAULT_SMOKEALARM = DEVICE_FAULT_PREFIX + "smokealarm";
    public static final String DEVICE_FAULT_CLEANME = DEVICE_FAULT_PREFIX + "cleanme";
    public static final String DEVICE_FAULT_SUPERVISION = DEVICE_FAULT_PREFIX + "supervision";
    public static final String DEVICE_FAULT_MEMORY = DEVICE_FAULT_PREFIX + "memory";
    public static final String DEVICE_FAULT_TROUBLE = DEVICE_FAULT_PREFIX + "trouble";
    public static final String DEVICE_FAULT_ZONE = DEVICE_FAULT_PREFIX + "zone";
    /**
     * The GPRS fault suffixes do not follow their constant names and mix their case, for example
     * "gsmNetfailure" against "gprsNetFailure", and "roamingTrouble" for GPRS_ROAMING. Refer to
     * these keys through the constants.
     */
    public static final String DEVICE_FAULT_GPRS_GSM_NET = DEVICE_FAULT_PREFIX + "gsmNetfailure";
    public static final String DEVICE_FAULT_GPRS_NET = DEVICE_FAULT_PREFIX + "gprsNetFailure";
    public static final String DEVICE_FAULT_GPRS_ROAMING = DEVICE_FAULT_PREFIX + "roamingTrouble";
    public static final String DEVICE_FAULT_GPRS_RS232 = DEVICE_FAULT_PREFIX + "rs232Trouble";
    public static final String DEVICE_FAULT_GPRS_RSSI_LOW = DEVICE_FAULT_PREFIX + "rssiLow";
    public static final String DEVICE_FAULT_GPRS_SIM_CARD = DEVICE_FAULT_PREFIX + "simCardTrouble";
    public static final String DEVICE_FAULT_GPRS_SIM_LOCKED = DEVICE_FAULT_PREFIX + "simLockedTrouble";
    public static final String DEVICE_FAULT_GPRS_SIM_NOT_VERIFIED = DEVICE_FAULT_PREFIX + "simNotVerified";
    public static final String DEVICE_FAULT_GPRS_SIM_PIN_CODE = DEVICE_FAULT_PREFIX + "pinCodeTrouble";
    
    public static final String IS_DEFAULT_CAMERA= "camera.isDefault";
    public static final String ROOM= "room";

    public static final String BATTERY_STATUS= "battery.status";
    public static final String DEVICE_NAME= "device.name";
    public static final String DEVICE_TIMESTAMP_ADDED= "device.timestamp.added";
    /**
     * Like the other prefixes, this one ends in a dot and takes a suffix to form a full key.
     */
    public static final String DEVICE_SERAIL_PREFIX= "device.serial.";


    /**
     * The four bounds keys share the plural "locations." namespace, and the CUSTOM bounds are
     * separate keys rather than suffixes of the plain ones.
     */
    public static final String LOCATIONS_MAX_ID= "locations.max.id";
    public static final String LOCATIONS_MIN_ID= "locations.min.id";
    public static final String LOCATIONS_MAX_CUSTOM_ID= "locations.max.custom.id";
    public static final String LOCATIONS_MIN_CUSTOM_ID= "locations.min.custom.id";
    /**
     * This prefix uses the singular "location.id.", so a prefix test on "locations." does not
     * match it.
     */
    public static final String LOCATION_ID_PREFIX= "location.id.";

    public static final String WIFI_STATUS= "device.wifi.status";


    public static final String PAIRING_PROGRESS_PERCENTAGE = "pairing.progress.percentage";
    /**
     * "pairing.progress.message" is a string prefix of "pairing.progress.message.type" on the next
     * line.
     */
    public static final String PAIRING_PROGRESS_MESSAGE = "pairing.progress.message";
    public static final String PAIRING_PROGRESS_MESSAGE_TYPE = "pairing.progress.message.type";
    public static final String PAIRING_PROGRESS_STATUS_MESSAGE = "pairing.progress.status.message";
    
    /**
     * These two thermostat keys are complete, with no trailing dot, unlike the thermostat _PREFIX
     * keys above.
     */
    public static final String THERMOSTAT_IP= "device.thermostat.ip";

    public static final String THERMOSTAT_JUST_PAIRED= "device.thermostat.justPaired";

}
