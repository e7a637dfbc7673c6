package com.mellano.ch.api.model.enums;

/**
 * Origin of log record.
 */
@Deprecated
public enum LogRecordOrigin {

    /**
     * The whole enum is deprecated, but valueOf() still accepts these names.
     */
    SENSOR,
    TECH,
    VIDEO,
    SCENARIO,
    SUBSCRIPTION,
    INSTALLER;

}
