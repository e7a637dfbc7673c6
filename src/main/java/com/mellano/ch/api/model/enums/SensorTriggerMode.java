package com.mellano.ch.api.model.enums;

/**
 * Possible types of the sensor trigger mode
 */
public enum SensorTriggerMode {
    /**
     * Same two constants as ScenarioStatus, but a separate, non-interchangeable type.
     */
    ENABLED,
    DISABLED
}
