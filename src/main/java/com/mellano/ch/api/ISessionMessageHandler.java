/*
 * Receives Serializable messages, names the subscriptions it wants as strings, and reports whether
 * it has expired.
 */
package com.mellano.ch.api;

import java.io.Serializable;
import java.util.List;

public interface ISessionMessageHandler {
	boolean isHandlerExpired();

	void handleMessage(Serializable serializable);

	List<String> getDesiredSubscriptions();
}
