package com.mellano.ch.api.model.enums;

/**
 * This enum describes all states of Customer Support process.
 */
public enum CustomerSupportStatus {
    NEW, IN_PROGRESS, PENDING, HANDLED;
    
    /**
     * HANDLED is the only final state; PENDING is still open.
     */
    public boolean isFinal() {
        return this == CustomerSupportStatus.HANDLED;
    }
}
