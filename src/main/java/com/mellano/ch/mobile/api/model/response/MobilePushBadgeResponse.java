package com.mellano.ch.mobile.api.model.response;

/**
 * badge is the number of the user's unread pushed messages.
 */
public class MobilePushBadgeResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private int badge;

	public int getBadge() {
		return badge;
	}
}
