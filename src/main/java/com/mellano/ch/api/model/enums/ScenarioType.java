package com.mellano.ch.api.model.enums;

/**
 * Enum holding all the possible scenario types.
 */
public enum ScenarioType {
    /**
     * These names differ from ScenarioTriggerType, so the two types are not interchangeable.
     */
    DEVICE,
    TIME,
    MODE,
    DOOR_LOCK,
    MANUAL,
    LOCATION,
    NFC
}
