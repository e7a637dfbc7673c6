/*
 * Names five trigger kinds as bare constants with no attached data.
 */
package com.mellano.ch.api.model.enums;

public enum TriggerNames {
    SECURITY_SYSTEM_ARMED,
    SECURITY_SYSTEM_ALARMED,
    SECURITY_SYSTEM_ALERTED,
    DOOR_WINDOW_CONTACT_EVENT,
    NEW_VIDEO_RECORDING_AVAILABLE
}
