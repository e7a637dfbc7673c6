/*
 * Kinds of offer, with predicates that group them for subscription, credit, automatic processing
 * and vertical handling. ACTIVABLE_TEST belongs to none of the credit, automatic or vertical
 * groups.
 */
package com.mellano.ch.api.model.enums;

public enum OfferType {

    // @formatter:off
    ACTIVABLE_VERTICAL, ACCESSORY, CREDIT_PACK, SERVICE, EXTENSION_VERTICAL, ACTIVABLE_TEST;
    // @formatter:on

    public int value() {
        // The value is the ordinal, so SERVICE is 3. Reordering or inserting constants changes
        // every number after that point.
        return this.ordinal();
    }

    public boolean isSubscriptable() {
        return !this.equals(ACCESSORY);
    }

    public boolean isCreditContributor() {
        return this.equals(CREDIT_PACK)
                || this.equals(ACTIVABLE_VERTICAL)
                || this.equals(EXTENSION_VERTICAL);
    }

    public boolean isAutomaticallyProcessable() {
        return this.equals(SERVICE)
                || this.equals(CREDIT_PACK);
    }

    /**
     * returns true if the offer is an ACTIVABLE_VERTICAL or an EXTENSION_VERTICAL.
     */
    public boolean isVertical() {
        return equals(ACTIVABLE_VERTICAL)
                || equals(EXTENSION_VERTICAL);
    }
}
