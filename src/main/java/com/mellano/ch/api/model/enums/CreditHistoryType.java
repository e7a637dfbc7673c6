/*
 * Credit history kinds whose numeric value() is the ordinal, so reordering constants changes those
 * numbers.
 */
package com.mellano.ch.api.model.enums;

public enum CreditHistoryType {
	CREDITS_USAGE_IN_SUBSCRIPTION,
	CREDITS_USAGE_EXCEED_SUBSCRIPTION,
	CREDITS_ADDITION;
	
	public int value() {
        return ordinal();
    }
}
