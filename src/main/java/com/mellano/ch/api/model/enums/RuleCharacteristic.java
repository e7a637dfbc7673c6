package com.mellano.ch.api.model.enums;

/**
 * Possible types of the rule characteristic
 */
public enum RuleCharacteristic {
    /**
     * Two kinds of rule characteristic, with no default or unknown value.
     */
    TEMPLATE,
    INSTANCE;
}
