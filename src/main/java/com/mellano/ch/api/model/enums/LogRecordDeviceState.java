package com.mellano.ch.api.model.enums;

/**
 * This enum describes device states of log records.
 */
public enum LogRecordDeviceState {

    /**
     * Constant names are the exact text valueOf() accepts.
     */
    GATEWAY_ARMED, GATEWAY_DISARMED, GATEWAY_SABOTAGED, GATEWAY_PERSONALIZED, SENSOR_ON;
}
