package com.mellano.ch.api.model.enums;

/**
 * Enum of user types
 */
public enum UserType {
    /**
     * Two user types, with no string mapping beyond the constant names.
     */
    MAIN, SUB_ACCOUNT
}
