/*
 * Holds only static final values shared by event-handling code. These are string keys for device
 * property and event fields, full Prosyst device class names, event attribute names, and integer
 * thermostat and fan mode codes. It has no methods and no other state.
 */
package com.mellano.ch.api.zwave;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ProsystEventConstants {
	
	/**
	 * Field keys. TYPE_FIELD and DEVICE_TYPE_EVENT_ATTR_NAME share "type", and DC_FIELD and
	 * DEVICE_CLASSES_EVENT_ATTR_NAME share "deviceClasses", so either constant of a pair yields
	 * the same lookup.
	 */
	public static final String ENUM_FIELD = "enum";
	public static final String TYPE_FIELD = "type";
	public static final String VALUE_FIELD = "value";
	public static final String UNIT_FIELD = "unit";
	public static final String DCO_FIELD = "deviceClassObjects";
	public static final String DC_FIELD = "deviceClasses";
	public static final String INSTANCE_ID_FIELD = "instance_id";
	public static final String PROPERTIES_FIELD = "properties";
	public static final String CHILDREN_FIELD = "children";
	public static final String MODE_FIELD = "mode";
	/**
	 * MODE_METADATA_FIELD and TEMPERATURE_METADATA_FIELD are built by appending ".meta" to a base
	 * key ("mode", "temperature").
	 */
	public static final String MODE_METADATA_FIELD = "mode.meta";
	public static final String STATE_FIELD = "state";
	public static final String BATTERY_LEVEL_FIELD = "batteryLevel";
	/**
	 * Holds "lowBattery", which differs from CH_LOW_BATTERY_EVENT_ATTR_NAME ("chLowBattery"). The
	 * two are not interchangeable.
	 */
	public static final String BATTERY_STATUS_FIELD = "lowBattery";
	public static final String UID_FIELD = "UID";
	public static final String MULTI_LEVEL_SWITCH_LEVEL_FIELD = "level";
	public static final String USERS_NUMBER_FIELD = "usersNumber";

	/**
	 * Fully qualified class names under hdm, zwave and zigbee packages. Matching against them
	 * needs the full name with its package.
	 */
	public static final String METER_DC = "com.prosyst.mbs.services.hdm.deviceclasses.Meter";
    public static final String MULTI_LEVEL_SENSOR_DC = "com.prosyst.mbs.services.hdm.deviceclasses.MultiLevelSensor";
    public static final String TEMPERATURE_TYPE = "temperature";
    public static final String TEMPERATURE_METADATA_FIELD = "temperature.meta";
    public static final String METER_TYPE_ENERGY = "energy";
    public static final String TEMPERATURE_ACTUATOR_DC = "com.prosyst.mbs.services.hdm.deviceclasses.TemperatureActuator";
	
	public static final String THERMOSTAT_MODE_DC = "com.prosyst.mbs.services.zwave.deviceclasses.ThermostatMode";
	/**
	 * Zigbee names sit in deeper provider subpackages and have different simple names from their
	 * zwave counterparts, for example ThermostatHA12 against ThermostatMode. A zigbee name
	 * therefore cannot be made from a zwave one by swapping the package.
	 */
	public static final String THERMOSTAT_MODE_ZIGBEE_DC = "com.prosyst.mbs.services.zigbee.hdm.deviceclasses.provider.ha.hvac.ThermostatHA12";
	public static final String THERMOSTAT_FAN_MODE_DC = "com.prosyst.mbs.services.zwave.deviceclasses.ThermostatFanMode";
	public static final String THERMOSTAT_FAN_ZIGBEE_DC = "com.prosyst.mbs.services.zigbee.hdm.deviceclasses.provider.general.FanActuator";
	public static final String TEMPERATURE_SET_POINT_TYPE_FIELD = "zwave.setpoint.type";
	public static final String BATTERY_LEVEL_ZIGBEE_EX_DC = "com.prosyst.mbs.services.zigbee.hdm.deviceclasses.BatteryLevelEx";
	public static final String WAKEUP_ZIGBEE_EX_DC = "com.prosyst.mbs.services.zigbee.hdm.deviceclasses.WakeUpExt";
	public static final String BATTERY_LEVEL_DC = "com.prosyst.mbs.services.hdm.deviceclasses.BatteryLevel";
	public static final String WAKEUP_DC = "com.prosyst.mbs.services.hdm.deviceclasses.WakeUp";
	public static final String ZWAVE_WAKEUP_DC = "com.prosyst.mbs.services.zwave.deviceclasses.ZWaveWakeUp";
	public static final String USER_CODE_DC = "com.prosyst.mbs.services.zwave.deviceclasses.UserCode";
	public static final String CONFIGURATION_DC = "com.prosyst.mbs.services.zwave.deviceclasses.Configuration";
	public static final String BASIC_DC = "com.prosyst.mbs.services.zwave.deviceclasses.Basic";
	public static final String DOOR_LOCK_ZIGBEE_DC = "com.prosyst.mbs.services.zigbee.hdm.deviceclasses.provider.ha.DoorLockHA12";
	public static final String DOOR_LOCK_DC = "com.prosyst.mbs.services.zwave.deviceclasses.DoorLock";
	public static final String DOOR_ACTUATOR_DC = "com.prosyst.mbs.services.hdm.deviceclasses.DoorActuator";
	/**
	 * Holds simple names without a package. A full name such as BINARY_SENSOR_DC is not a member;
	 * only its text after the last dot is.
	 */
	public static final String[] SECURITY_TRIGGER_DELAY_RELEVANT_DEVICE_CLASS_NAMES = new String[] { "BinarySensor", "AlarmSensor", "ZWaveAlarmV2", "MotionSensor", "BinarySwitch" };
	/**
	 * Copies the array's five names when the class is initialised. Lookups in the HashSet are
	 * exact and case-sensitive.
	 */
	public static final Set<String> SECURITY_TRIGGER_DELAY_RELEVANT_DEVICE_CLASS_NAMES_SET = new HashSet<>(Arrays.asList(SECURITY_TRIGGER_DELAY_RELEVANT_DEVICE_CLASS_NAMES));
	public static final String BINARY_SWITCH_DC = "com.prosyst.mbs.services.hdm.deviceclasses.BinarySwitch";
	public static final String BINARY_SENSOR_DC = "com.prosyst.mbs.services.hdm.deviceclasses.BinarySensor";
	public static final String ALARM_SENSOR_DC = "com.prosyst.mbs.services.hdm.deviceclasses.AlarmSensor";
	public static final String MOTION_SENSOR_DC = "com.prosyst.mbs.services.hdm.deviceclasses.MotionSensor";
	public static final String ZWAVE_ALARM_V2_DC = "com.prosyst.mbs.services.zwave.deviceclasses.ZWaveAlarmV2";
	public static final String MULTI_LEVEL_SWITCH_DC = "com.prosyst.mbs.services.hdm.deviceclasses.MultiLevelSwitch";

	
	public static final String CH_LOW_BATTERY_EVENT_ATTR_NAME = "chLowBattery";
	public static final String HOME_DEVICE_INTROSPECT_EVENT_ATTR_NAME = "homeDeviceIntrospection";
	public static final String DEVICE_TYPE_EVENT_ATTR_NAME = "type";
	public static final String DEVICE_CLASSES_EVENT_ATTR_NAME = "deviceClasses";
	public static final String EVENT_SOURCE_EVENT_ATTR_NAME = "eventSource";
	public static final String PROTOCOL_EVENT_ATTR_NAME = "eventProtocol";
	
	/**
	 * The three zwave manufacturer keys share the "zwave.manufacturer_specific." prefix and differ
	 * only in their last segment.
	 */
	public static final String ZWAVE_MANUF_ID_EVENT_ATTR_NAME = "zwave.manufacturer_specific.manufacturer_id";
	public static final String ZWAVE_MANUF_PROD_ID_EVENT_ATTR_NAME = "zwave.manufacturer_specific.product_id";
	public static final String ZWAVE_MANUF_PROD_TYPE_ID_EVENT_ATTR_NAME = "zwave.manufacturer_specific.product_type_id";
	
	/**
	 * Fan codes and thermostat mode codes are two separate numberings over the same range, 0 to 3.
	 * An Integer alone does not say which kind it is: 0 is both THERMOSTAT_FAN_MODE_AUTO and
	 * THERMOSTAT_MODE_OFF.
	 */
	public static final Integer THERMOSTAT_FAN_MODE_AUTO = 0;
	public static final Integer THERMOSTAT_FAN_MODE_ON = 1;
	public static final Integer THERMOSTAT_FAN_AUTO_HIGH = 2;
	public static final Integer THERMOSTAT_FAN_ON_HIGH = 3;
	public static final Integer THERMOSTAT_MODE_OFF = 0;
	public static final Integer THERMOSTAT_MODE_HEAT = 1;
	public static final Integer THERMOSTAT_MODE_COOL = 2;
	public static final Integer THERMOSTAT_MODE_AUTO = 3;

	/**
	 * Ends with a dot, so a key segment can be appended without adding a separator.
	 */
	public static final String THERMOSTAT_COMMON_PREFIX = "device.thermostat.";
	public static final String CAMERAS_PROTOCOL_VALUE = "Cameras";

}
