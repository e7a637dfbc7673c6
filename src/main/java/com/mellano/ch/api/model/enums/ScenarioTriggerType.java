/*
 * Names the events that can start a scenario, with checks that group them into mode and location
 * triggers.
 */
package com.mellano.ch.api.model.enums;

/**
 * Possible types of the scenario trigger type
 */
public enum ScenarioTriggerType {
    TIME,
    ARMED,
    DISARMED,
    PERSONALIZED,
    SENSOR,
    KEYPAD,
    DOOR_LOCK_OPENED,
    DOOR_LOCK_CLOSED,
    LOCATION_ENTER,
    LOCATION_EXIT,
    NFC,
    MANUAL;

    /**
     * ARMED, DISARMED and PERSONALIZED count as mode triggers.
     */
    public boolean isModeTriggerType() {
        return this == ARMED || this == DISARMED || this == PERSONALIZED;
    }

    public boolean isLocationTriggerType() {
        return this == LOCATION_ENTER || this == LOCATION_EXIT;
    }
}
