/*
 * Lists subscription states and exposes them as ordinal numbers and as grouped checks.
 */
package com.mellano.ch.api.model.enums;

/**
 * Enum holding the subscription status.
 */
public enum SubscriptionStatus {
    ACTIVE,
    PAYMENTS_PROBLEMS,
    SUSPENDED,
    UNSUBSCRIBED,
    EXPIRED,
    PENDING_ACTIVATION,
    DEACTIVATED;

    /**
     * The number is the declaration position, so ACTIVE is 0 and DEACTIVATED 6; reordering or
     * inserting constants changes the value each constant yields.
     */
    public int value() {
        return ordinal();
    }

    public String stringValue() {
        return String.valueOf(value());
    }

    public boolean isActiveGroup() {
        return this == ACTIVE || this == PAYMENTS_PROBLEMS;
    }

    public boolean isUnsubscribed() {
        return this == UNSUBSCRIBED;
    }

    public boolean isSuspended() {
        return this == SUSPENDED;
    }

    public boolean isFinal() {
        return this == UNSUBSCRIBED || this == EXPIRED || this == DEACTIVATED;
    }
}
