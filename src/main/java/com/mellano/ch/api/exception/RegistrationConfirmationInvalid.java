package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 *  This exception indicated that the code that sent is invalid.
 * 
 */ 
@WebFault
public class RegistrationConfirmationInvalid extends CHException {

	private static final long serialVersionUID = -1084614376865384284L;

	/**
	 * Calls the superclass with no CHFaults code, unlike most exceptions in this package.
	 */
	public RegistrationConfirmationInvalid() {
		super();
	}

	public RegistrationConfirmationInvalid(String message) {
		super(message);
	}
}
