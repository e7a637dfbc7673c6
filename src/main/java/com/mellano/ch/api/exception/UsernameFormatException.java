/*
 * Fault for a malformed username, usable as a JAX-WS fault and a JAXB root element, under
 * USERNAME_FORMAT_IS_WRONG with an optional message passed through as given.
 */
package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class UsernameFormatException extends CHException {

	private static final long serialVersionUID = 1L;

	public UsernameFormatException() {
		super(CHFaults.USERNAME_FORMAT_IS_WRONG);
	}

	public UsernameFormatException(String message) {
		super(CHFaults.USERNAME_FORMAT_IS_WRONG, message);
	}

}
