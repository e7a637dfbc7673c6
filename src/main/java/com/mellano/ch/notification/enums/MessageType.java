/*
 * Numbers the kinds of push message, 0 through 13. toString and getValueString both give the
 * number as text, for example "13" for UPDATE_BADGE, and getMessageType scans all constants,
 * returning null for an unknown number such as 14.
 */
package com.mellano.ch.notification.enums;

public enum MessageType {

	// Possible values of the variable "messageType"
	USER_NOTIFICATION(0), DIALOG(1), NEW_APP_VERSION_AVAILABLE(2), UPDATE(3), UPDATE_ARMING_MODE(4), UPDATE_THERMOSTAT(
			5), UPDATE_ACCESSORIES(6), UPDATE_HISTORY(7), UPDATE_ALERTS(8), UPDATE_PICS_AND_CLIPS(9), UPDATE_SCENARIOS(
					10), UPDATE_CAMERAS(11), UPDATE_ENERGY(12), UPDATE_BADGE(13);

	private int mValue;

	@Override
	public String toString()
	{
		return mValue + "";
	}

	MessageType(int value) {
		this.mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public String getValueString() {
		return mValue + "";
	}

	/*
	 * return MessageType according to value, if not found return null
	 */
	public static MessageType getMessageType(int lMessageType) {

		for (MessageType mt : MessageType.values()) {
			if (mt.getValue() == lMessageType)
				return mt;
		}
		return null;
	}
}
