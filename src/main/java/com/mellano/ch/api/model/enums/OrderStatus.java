/*
 * Order lifecycle states with predicates for complete, canceled, shipped, closed and in progress.
 * value and stringValue expose the ordinal, so SHIPPED gives 4 and "4".
 */
package com.mellano.ch.api.model.enums;

public enum OrderStatus {

    // @formatter:off
    NOT_COMPLETED, PENDING, ASSIGNED, CONFIRMED, SHIPPED, AUTOMATICALLY_PROCESSED, PAYMENT_PROBLEM, CANCELLED, WAITING_FOR_PAYMENT_APPROVAL, CLOSED;
    // @formatter:on

    public int value() {
        return this.ordinal();
    }

    public String stringValue() {
        return String.valueOf(value());
    }

    /**
     * PAYMENT_PROBLEM counts as both complete and canceled.
     */
    public boolean isComplete() {
        return this.equals(AUTOMATICALLY_PROCESSED) || this.equals(SHIPPED)
                || this.equals(PAYMENT_PROBLEM);
    }

    public boolean isCanceled() {
        return this.equals(CANCELLED) || this.equals(PAYMENT_PROBLEM);
    }

    public boolean isShipped() {
        return this.equals(SHIPPED);
    }

    /**
     * This holds only for NOT_COMPLETED, PENDING, ASSIGNED, CONFIRMED and
     * WAITING_FOR_PAYMENT_APPROVAL, because every other state is complete, canceled or closed.
     */
    public boolean isInProgress() {
        return !isComplete() && !isCanceled() && !isClosed();
    }

    public boolean isClosed() {
        return this.equals(CLOSED);
    }

}
