/*
 * Two device trouble causes: the device is offline or its battery is low.
 */
package com.mellano.ch.api.model.enums;

public enum DevicesTroubleCause {
    DEVICE_OFFLINE,
    DEVICE_LOW_BATTERY;
}
