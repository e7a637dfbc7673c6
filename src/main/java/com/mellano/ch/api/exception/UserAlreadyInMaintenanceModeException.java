/*
 * Checked exception, annotated for JAXB and JAX-WS, for a user already in maintenance mode; the
 * string constructor uses its argument as the whole message.
 */
package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class UserAlreadyInMaintenanceModeException extends CHException {
	private static final long serialVersionUID = 20110126200613L;

	private static final String MSG = "User already in maintenance mode:";

	public UserAlreadyInMaintenanceModeException() {
		super(CHFaults.USER_ALREADY_IN_MAINTENANCE_MODE);
	}

	public UserAlreadyInMaintenanceModeException(String message) {
		super(CHFaults.USER_ALREADY_IN_MAINTENANCE_MODE, message);
	}
}
