package com.mellano.ch.api.model.enums;

/**
 * Possible types of the scenario action status
 */
public enum ScenarioActionStatus {
    /**
     * The outcome of an action is only success or failure, with no pending state.
     */
    SUCCESS,
    FAILURE
}
