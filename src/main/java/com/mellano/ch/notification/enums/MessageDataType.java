/*
 * Numbers the kinds of entry a push message's data table can hold, 0 through 13. PushMessage
 * stores the number as text and turns it back into a name through getMessageDataType(String).
 */
package com.mellano.ch.notification.enums;

public enum MessageDataType {

	MESSAGE_TYPE(0), USER_NAME(1), GATEWAY_ID(2), MESSAGE_TITLE(3), MESSAGE_CONTENT(4), ENTRY_REASON(5), BADGE(6), TIMESTAMP(7), UNIQUE_ID(8),
	MESSAGE_TIMESTAMP(9),
	MESSAGE_TIMESTAMP_LONG(10),
	PRODUCT_TYPE(11),
	URL(12),
	TTL_TIMESTAMP(13);

	private int mValue;

	@Override
	public String toString()
	{
		// Gives the number, not the name, for example "3" for MESSAGE_TITLE.
		return mValue + "";
	}

	MessageDataType(int value) {
		this.mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public String getValueString() {
		return mValue + "";
	}


	/*
	 * return MessageDataType according to value, if not found return null
	 */
	public static MessageDataType getMessageDataType(int lMessageDataType) {

		for (MessageDataType mt : MessageDataType.values()) {
			if (mt.getValue() == lMessageDataType)
				return mt;
		}
		return null;
	}

	/**
	 * Parses the item once per constant; for text such as "abc" each of the 14 parses throws, is
	 * caught and printed, and null is returned.
	 */
	public static String getMessageDataType(String item) {
		for(MessageDataType data: MessageDataType.values()) {
			try {
				if(data.getValue() == Integer.parseInt(item)) {
				return data.name();
				}
			} catch (Exception e) {
			 e.printStackTrace();
			}
		}
		return null;
	}
}
