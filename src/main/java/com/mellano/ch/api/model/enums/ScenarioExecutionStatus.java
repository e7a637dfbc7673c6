package com.mellano.ch.api.model.enums;

/**
 * The enum Execution status represents the scenario execution status
 */
public enum ScenarioExecutionStatus {
    /**
     * Declared from MISSING through IDLE and IN_PROGRESS to CANCELED or DONE.
     */
    MISSING,
    IDLE,
    IN_PROGRESS,
    CANCELED,
    DONE
}
