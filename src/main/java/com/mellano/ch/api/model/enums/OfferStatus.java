/*
 * Offer states: only ONLINE counts as active and only EXPIRED as expired, so UNDERDEF is neither.
 */
package com.mellano.ch.api.model.enums;

public enum OfferStatus {

    ONLINE,
    EXPIRED,
    UNDERDEF;

    public boolean isActive() {
        return this == ONLINE;
    }

    public boolean isExpired() {
        return this == EXPIRED;
    }
}
