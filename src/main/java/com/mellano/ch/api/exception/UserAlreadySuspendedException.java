/*
 * Checked exception, annotated for JAXB and JAX-WS, for a user who is already suspended; the
 * string constructor passes its argument through as the whole message.
 */
package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class UserAlreadySuspendedException extends CHException {
	private static final long serialVersionUID = 20110126200613L;

	private static final String MSG = "User Already Suspended Exception:";

	public UserAlreadySuspendedException() {
		super(CHFaults.USER_ALREADY_SUSPENDED);
	}

	public UserAlreadySuspendedException(String message) {
		super(CHFaults.USER_ALREADY_SUSPENDED, message);
	}
}
