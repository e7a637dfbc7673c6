/*
 * Billable message channels, each flagged as phone-based and as free of charge; they can be looked
 * up by constant name or by position in another enum.
 */
package com.mellano.ch.api.model.enums;

public enum BillableActionType {
	SMS(true, false), EMAIL(false, true), MMS(true, false), VOICE(true, false), PUSH(false, true), VIDEO(false, false);
	private final boolean isPhone;
	private final boolean isFree;

	private BillableActionType(boolean phoneType, boolean freeChargeType) {
		isPhone = phoneType;
		isFree = freeChargeType;
	}

	public String getActionCode() {
		return name();
	}

	/**
	 * Throws IllegalArgumentException for an unknown code and NullPointerException for null.
	 */
	public static BillableActionType fromActionCode(String actionCode) {
		return valueOf(actionCode);
	}

	/**
	 * Maps by ordinal to the constant at the same position, so both enums must keep matching
	 * order; an ordinal above 5 throws ArrayIndexOutOfBoundsException.
	 */
	public static BillableActionType fromEventNotificationTargetType(
			EventNotificationTargetType notificationTargetType) {
		return BillableActionType.values()[notificationTargetType.ordinal()];
	}

	public boolean isPhone() {
		return isPhone;
	}

	public boolean isFree() {
		return isFree;
	}

	/**
	 * A null or unknown name yields false instead of an exception; isFreeChargeType below works
	 * the same way.
	 */
	public static boolean isPhoneType(String name) {
		boolean result = false;

		try {
			BillableActionType bat = BillableActionType.valueOf(name);
			result = bat.isPhone();
		} catch (Exception e) {
		}

		return result;
	}

	public static boolean isFreeChargeType(String name) {
		boolean result = false;

		try {
			BillableActionType bat = BillableActionType.valueOf(name);
			result = bat.isFree();
		} catch (Exception e) {
		}

		return result;
	}

}
