/*
 * Fault for a user who is not suspended, usable as both a JAX-WS fault and a JAXB root element,
 * with the message passed through exactly as given.
 */
package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class UserNotSuspendedException extends CHException {

	private static final long serialVersionUID = 1L;

	public UserNotSuspendedException() {
		super(CHFaults.USER_NOT_SUSPENDED);
	}

	/**
	 * @param message
	 */
	public UserNotSuspendedException(String message) {
		super(CHFaults.USER_NOT_SUSPENDED, message);
	}

}
