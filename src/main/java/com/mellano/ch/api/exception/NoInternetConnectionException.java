package com.mellano.ch.api.exception;

import java.text.MessageFormat;

/**
 * Gateway Device has NoInternetConnection
 */
public class NoInternetConnectionException extends CHRuntimeException {

	private static final String MSG = "Gateway : {0} has no interent connection";
	/**
	 * Changing this value stops instances serialized with the old value from deserializing.
	 */
	private static final long serialVersionUID = -9082761792985376099L;

	/**
	 * constructor.
	 */
	public NoInternetConnectionException() {
		super(CHFaults.GATEWAY_NO_INTERNET_CONNECTION);
	}

	/**
	 * ctor with gatewayId
	 * 
	 * @param gatewayId
	 *            id of the gateway
	 */
	public NoInternetConnectionException(final String gatewayId) {
		// Example: "gw-7" gives "Gateway : gw-7 has no interent connection"; a null id prints as
		// "null".
		super(CHFaults.GATEWAY_NO_INTERNET_CONNECTION, MessageFormat.format(MSG, gatewayId));
	}

}
