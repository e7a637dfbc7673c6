/*
 * Enumerates the reasons a log record can carry, grouped by the block comments into sensor,
 * protection, device, video, connectivity, gateway power, subscription, scenario, alert,
 * arm/disarm and storage occurrences. Four helpers translate between these reasons and
 * neighbouring enums. Two static methods turn a GatewayArmingMode into a protection reason, one of
 * them also folding in the request source. getStateChangeReasonForLogRecord turns a
 * DeviceReachabilityStatus into a device reason, and getDeviceState maps a reason back to a
 * LogRecordDeviceState. Constant names matter beyond Java: @XmlEnum with no explicit values
 * marshals by name, and the source-aware helper looks constants up by building their names as
 * strings.
 */
package com.mellano.ch.api.model.enums;

import javax.xml.bind.annotation.XmlEnum;

/**
 * The Class LogRecordReason.
 */
@XmlEnum
public enum LogRecordReason {

    /**
     * Sensors-related occurrences reasons
     */
    SENSOR_DETECTION, // generic sensor detection of 'reasons'

    /**
     * AroundHome protection rules related occurrences reasons
     */
    PROTECTION_ARMED,
    PROTECTION_DISARMED,
    PROTECTION_SABOTAGED,
    PERSONALIZED_PROTECTION_ARMED,

    /**
     * Entity-related occurrences reasons
     */
    DEVICE_NOT_FOUND,
    DEVICE_IN_ORDER,
    DEVICE_BATTERY_RUNNING_LOW,
    DEVICE_BATTERY_NORMAL,

    /**
     * Gateway video session occurrences reasons
     */
    VIDEO_SESSION_STARTED_FROM_WEB_PORTAL,
    VIDEO_SESSION_STARTED_FROM_SCENARIO,
    VIDEO_SESSION_STARTED_FROM_MOBILE,
    VIDEO_SESSION_FAILED,
    VIDEO_SESSION_SNAPSHOT_FAILED,

    /**
     * Scenarios-related occurrences reasons
     */
    @Deprecated
    SCENARIO_CHANGED_MODE,
    @Deprecated
    SCENARIO_TRIGGERED_BY_KEYBOARD_OR_TAG,

    /**
     * Internet-related occurrences reasons
     */
    GPRS_INTERNET_MODE,
    WIFI_INTERNET_MODE,
    ETHERNET_INTERNET_MODE,
    INTERNET_CONNECTION_LOST,
    INTERNET_CONNECTION_RESUMED_ETHERNET,
    INTERNET_CONNECTION_RESUMED_WIFI,
    INTERNET_CONNECTION_RESUMED_GPRS,

    /**
     * Gateway-related occurrences reasons
     */
    OPERATION_ON_BACKUP_BATTERY,
    OPERATION_ON_MAIN_POWER_SUPPLY,
    /**
     * @deprecated Please use OPERATION_ON_BACKUP_BATTERY and OPERATION_ON_MAIN_POWER_SUPPLY to notify
     *             about battery state.
     */
    @Deprecated
    GATEWAY_BATTERY_RUNNING_LOW,
    /**
     * @deprecated Please use OPERATION_ON_BACKUP_BATTERY and OPERATION_ON_MAIN_POWER_SUPPLY to notify
     *             about battery state.
     */
    @Deprecated
    GATEWAY_BATTERY_NORMAL,
    GATEWAY_TURNED_OFF,
    @Deprecated
    GATEWAY_SOFTWARE_FAILURE,

    /**
     * alarm scenarios-related occurrences reasons
     */
    ALERT_MESSAGE_SENT_BY_SCENARIO,
    SCENARIO_EXECUTED,

    /**
     * Operational reasons
     */
    SUBSCRIPTION_SUSPENDED,
    SUBSCRIPTION_UNSUSPENDED,
    SUBSCRIBER_DELETED,
    SCENARIO_STARTED,
    SCENARIO_CANCELED,
    SCENARIO_CANCEL_DONE,
    SCENARIO_ACTION_STATUS,
    RESET_INSTANT_ENERGY_POWER,
    START_MAINTENANCE,
    END_MAINTENANCE,

    START_CONFIG_WIFI,
    CONFIG_CAMERA_WIFI,
    CONFIG_GATEWAY_WIFI,
    END_CONFIG_WIFI,

    WPS_STARTED,

    @Deprecated
    EXTERNAL_REASON,
    DELAYED_EVENT,
    CANCEL_DELAYED_EVENT,

    /**
     * SENSORS detailed info
     */
    DOOR_SENSOR_DETECTION,
    FIRE_SENSOR_DETECTION,
    KEPAD_SENSOR_DETECTION,
    MOTION_SENSOR_DETECTION,
    PANIC_BUTTON_DETECTION,
    WATER_SENSOR_DETECTION,
    CAMERA_SENSOR_DETECTION,

    /**
     Subscription Related
     */
    SUBSCRIPTION_ACTIVATED,

    /**
     * Login and Logout
     */
    INSTALLER_LOGGED_IN,
    INSTALLER_LOGGED_OUT,

    /**
     * Sms Related
     */
    SMS_QUOTA_NOTIFICATION,

    /**
     * Backoffice Related
     */
    SUBSCRIPTION_REPLACED,

    /**
     * MPRM Related
     */
    MPRM_RAISED_ALERT,
    MPRM_PULLED_ALERT,
    FIRMWARE_UPDATE_NEEDED,
    FIRMWARE_UPDATE_START,
    FIRMWARE_UPDATE_END,
    DEVICE_ADDED,
    DEVICE_REMOVED,

    /**
     * User alert arround-home actions
     */
    START_ALERT,
    USER_ALERT_SEEN,
    USER_ALERT_MANAGING,
    USER_ALERT_SIRENS_OFF,
    USER_ALERT_STOP,

    /**
     * Arm / Disarm related reasons
     */
    DISARM_REQUEST_FROM_MOBILE,
    DISARM_REQUEST_FROM_WEB,
    DISARM_REQUEST_FROM_IFTTT,
    DISARM_REQUEST_FROM_GOOGLE,
    DISARM_REQUEST_FROM_ALEXA,
    ARM_REQUEST_FROM_MOBILE,
    ARM_REQUEST_FROM_WEB,
    ARM_REQUEST_FROM_IFTTT,
    ARM_REQUEST_FROM_GOOGLE,
    ARM_REQUEST_FROM_ALEXA,
    ARM_HOME_REQUEST_FROM_MOBILE,
    ARM_HOME_REQUEST_FROM_WEB,
    ARM_HOME_REQUEST_FROM_IFTTT,
    ARM_HOME_REQUEST_FROM_GOOGLE,
    ARM_HOME_REQUEST_FROM_ALEXA,

    /**
     * Gateway video recording occurrences reasons
     */
    VIDEO_RECORDING_STARTED_FROM_WEB,
    VIDEO_RECORDING_STARTED_FROM_MOBILE,
    VIDEO_RECORDING_FAILED,
    DEVICE_OPERATED_FROM_WEB,
    DEVICE_OPERATED_FROM_MOBILE,
    DEVICE_OPERATED_FROM_IFTTT,
    DEVICE_OPERATED_FROM_GOOGLE,
    DEVICE_OPERATED_FROM_ALEXA,
    VIDEO_RECORDING_STARTED_FROM_ALERT,

    USED_STORAGE_EXCEEDED_MAXIMUM,
    USED_STORAGE_REACHES_THRESHOLD,
    NEW_VIDEO_RECORDING_AVAILABLE,
    DOOR_WINDOW_CONTACT_EVENT;

    /**
     * The checks run in order: arm, then disarm, then presence. If a mode answers true to more
     * than one check, the first one wins. A mode that answers none of them is logged as
     * PROTECTION_SABOTAGED, and a null mode throws NullPointerException.
     */
    public static LogRecordReason getGatewayProtectionChangeReasonForLogRecord(GatewayArmingMode mode) {
        return mode.isArm() ? PROTECTION_ARMED
                : mode.isDisarm() ? PROTECTION_DISARMED
                : mode.isPresence() ? PERSONALIZED_PROTECTION_ARMED
                : PROTECTION_SABOTAGED;
    }

    public static LogRecordReason getGatewayProtectionChangeReasonForLogRecordWithSource(GatewayArmingMode mode, String source) {
        // The source is upper-cased before the mode is inspected, so a null source throws
        // NullPointerException even when the result would have been PROTECTION_SABOTAGED.
        String upperSource = source.toUpperCase();
        // The result is found by name, for example an arm mode with source "mobile" becomes
        // valueOf("ARM_REQUEST_FROM_MOBILE"). Constants exist only for MOBILE, WEB, IFTTT, GOOGLE
        // and ALEXA, and any other source makes valueOf throw IllegalArgumentException. Renaming
        // one of these constants breaks the lookup without a compile error.
        return mode.isArm() ? valueOf("ARM_REQUEST_FROM_" + upperSource)
                : mode.isDisarm() ? valueOf("DISARM_REQUEST_FROM_" + upperSource)
                : mode.isPresence() ? valueOf("ARM_HOME_REQUEST_FROM_" + upperSource) : PROTECTION_SABOTAGED;
    }

    /**
     * Only the four protection reasons and the eight sensor detection reasons listed below have a
     * device state. Every other reason returns null, so callers must check for null before using
     * the result.
     */
    public LogRecordDeviceState getDeviceState() {
        switch (this) {
            case PROTECTION_ARMED:
                return LogRecordDeviceState.GATEWAY_ARMED;
            case PROTECTION_DISARMED:
                return LogRecordDeviceState.GATEWAY_DISARMED;
            case PROTECTION_SABOTAGED:
                return LogRecordDeviceState.GATEWAY_SABOTAGED;
            case PERSONALIZED_PROTECTION_ARMED:
                return LogRecordDeviceState.GATEWAY_PERSONALIZED;
            case SENSOR_DETECTION:
            case DOOR_SENSOR_DETECTION:
            case FIRE_SENSOR_DETECTION:
            case KEPAD_SENSOR_DETECTION:
            case MOTION_SENSOR_DETECTION:
            case PANIC_BUTTON_DETECTION:
            case WATER_SENSOR_DETECTION:
            case CAMERA_SENSOR_DETECTION:
                return LogRecordDeviceState.SENSOR_ON;
            default:
                return null;
        }
    }

    /**
     * Each of the four reachability states has its own reason: DEAD and ALIVE report whether the
     * device is found, and LOW and NORMAL report its battery. Any status constant not handled here
     * throws IllegalArgumentException. A null state throws NullPointerException, because switching
     * on a null enum does that.
     */
    public static LogRecordReason getStateChangeReasonForLogRecord(DeviceReachabilityStatus state) {
        switch (state) {
            case DEAD:
                return DEVICE_NOT_FOUND;
            case ALIVE:
                return DEVICE_IN_ORDER;
            case LOW:
                return DEVICE_BATTERY_RUNNING_LOW;
            case NORMAL:
                return DEVICE_BATTERY_NORMAL;
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }

}
