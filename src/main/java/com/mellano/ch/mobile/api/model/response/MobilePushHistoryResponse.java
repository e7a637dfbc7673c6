/*
 * Exposes a list of PushMessage through a getter only. This class declares no setter or
 * constructor that assigns the list.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.notification.PushMessage;

import java.util.List;

public class MobilePushHistoryResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private List<PushMessage> pushHistory;

	public List<PushMessage> getPushHistory() {
		return pushHistory;
	}
}
