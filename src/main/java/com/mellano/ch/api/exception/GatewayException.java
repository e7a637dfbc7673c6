package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * This exception is thrown when an exception occurred while executing a command on the Gateway
 */
@WebFault
public class GatewayException extends CHException {

	private static final long serialVersionUID = 1L;

	/**
	 * Every constructor reports GATEWAY_COMMAND_FAIL; the overloads differ only in passing a
	 * message, a cause, or both to the parent.
	 */
	public GatewayException() {
		super(CHFaults.GATEWAY_COMMAND_FAIL);
	}

	public GatewayException(final String message, final Throwable cause) {
		super(CHFaults.GATEWAY_COMMAND_FAIL, message, cause);
	}

	public GatewayException(final String message) {
		super(CHFaults.GATEWAY_COMMAND_FAIL, message);
	}

	public GatewayException(final Throwable cause) {
		super(CHFaults.GATEWAY_COMMAND_FAIL, cause);
	}

}
