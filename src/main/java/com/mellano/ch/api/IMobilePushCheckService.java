package com.mellano.ch.api;

/**
 * Checks of the mobile push messaging and scheduling mechanisms.
 *
 */

public interface IMobilePushCheckService {

	void checkOnlineMessagingMechanism(String subscriberUserName);

	/**
	 * The offline and scheduling checks take the same push payload fields.
	 */
	void checkOfflineMessagingMechanism(String subscriberUserName, String alert, String badge, String sound, String hasNewContent, int i);

	void checkSchedulingMechanism(String subscriberUserName, String alert, String badge, String sound, String hasNewContent, int i);
}
