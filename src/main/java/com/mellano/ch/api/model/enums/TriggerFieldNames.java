/*
 * Names four trigger field keys as plain constants with no attached strings.
 */
package com.mellano.ch.api.model.enums;

public enum TriggerFieldNames {
    ARMING_MODE,
    PARTITION,
    DEVICE,
    DEVICE_STATUS
}
