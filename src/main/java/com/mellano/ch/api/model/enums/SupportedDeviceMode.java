package com.mellano.ch.api.model.enums;

/**
 * Enum holding all the possible supported device modes.
 */
public enum SupportedDeviceMode {
    /**
     * Three modes: always on, optional, or always off.
     */
    ALWAYS_ENABLED,
    OPTIONALLY_ENABLED,
    ALWAYS_DISABLED
}
