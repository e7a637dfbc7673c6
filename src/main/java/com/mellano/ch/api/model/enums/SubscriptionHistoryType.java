package com.mellano.ch.api.model.enums;

/**
 * Enum holding all the subscription history types.
 */
public enum SubscriptionHistoryType {
    /**
     * Constant names are mixed case, so their text form is too.
     */
    Activated,
    Inactivated,
    Suspended,
    Unsuspended;
}
