package com.mellano.ch.api.model.enums;

/**
 * Possible types of the scenario action type
 */
public enum ScenarioActionType {
    /**
     * The text form of each action type is its constant name, so renaming one changes it.
     */
    ALERT,
    DEVICE,
    MESSAGE,
    MODE,
    RECORD
}
