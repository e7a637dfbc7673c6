package com.mellano.ch.api.model.enums;

/**
 * Enum holding all the possible scenario statuses.
 */
public enum ScenarioStatus {
    /**
     * A scenario has only these two statuses.
     */
    ENABLED,
    DISABLED
}
