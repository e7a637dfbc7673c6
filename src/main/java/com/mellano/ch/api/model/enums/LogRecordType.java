package com.mellano.ch.api.model.enums;

/**
 * The whole type is deprecated, so every use of these constants raises a deprecation warning.
 */
@Deprecated
public enum LogRecordType {
    INFO,
    ALERT,
    SECURITY_PANEL_ALARM,
    SECURITY_PANEL_ALARM_RESTORE,
    SECURITY_PANEL_ALERT,
    SECURITY_PANEL_ALERT_RESTORE,
    SECURITY_PANEL_TECH,
    SECURITY_PANEL_ARM,
    SECURITY_PANEL_LOG_ONLY, // Used by the external device to notify CH of an event that doesn't
    //require a real alert, only requires that the event will be logged in CH.
    BO_LOG_ONLY // Used by CHW to add events to ChLog only.
}
