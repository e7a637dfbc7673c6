package com.mellano.ch.api.model.enums;

/**
 * Enum that the UI can use for localization of notification/message title
 */
public enum NotificationCategory {

    /**
     * Per the type comment, the UI localizes titles by these names, so a rename changes the
     * lookup.
     */
    SECURITY_ALARM,
    SAFETY_ALERT,
    ARM_DISARM,
    TECHNICAL,
    MONITORED_ENTRANCE,
    SCENARIO_ALERT

}
