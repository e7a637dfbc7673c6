package com.mellano.ch.api.model.enums;

public enum OrderItemStatus {

    PENDING,
    COMPLETED,
    REPLACED,
    CLOSED;

    // returns the int value of the status enum
    public int value() {
        // Ordinal-based, so reordering constants changes the int held for each status.
        return this.ordinal();
    }

    public boolean isComplete() {
        return equals(COMPLETED);
    }

    public boolean isClosed() {
        return equals(CLOSED);
    }
}
