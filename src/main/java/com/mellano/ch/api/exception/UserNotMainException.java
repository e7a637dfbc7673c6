/*
 * Signals that a named user is not the main user, raised as a JAX-WS fault with the USER_NOT_MAIN
 * code and an optional formatted message.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class UserNotMainException extends CHException {

	private static final long serialVersionUID = 1L;
	private static final String MSG = "User with : {0} is not main user";

	public UserNotMainException() {
		super(CHFaults.USER_NOT_MAIN);
	}

	/**
	 * @param username
	 */
	public UserNotMainException(String username) {
		// MessageFormat puts the username into {0}, and a null username shows as the text null.
		super(CHFaults.USER_NOT_MAIN, MessageFormat.format(MSG, username));
	}

}
