/*
 * Checked exception for failed authentication and the base of the account-state authentication
 * exceptions. Constructors without a CHFaults argument use AUTHENTICATION_FAIL. Those that take
 * one let subclasses pass their own code while keeping this type, so callers can catch every
 * authentication failure in one place.
 */
package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.WebFault;

/**
 * XmlSeeAlso makes JAXB bind the two listed subclasses whenever it binds this type.
 */
@WebFault
@XmlSeeAlso({AccountDisabledAuthenticationException.class, RegistrationNotConfirmedAuthenticationException.class})
public class AuthenticationException extends CHException {
	
	private static final long serialVersionUID = -467607361801462878L;

	public AuthenticationException() {
		super(CHFaults.AUTHENTICATION_FAIL);

	}

	// Subclasses such as AccountDisabledAuthenticationException call the CHFaults overloads to
	// substitute their own code.
	public AuthenticationException(CHFaults errorCode) {
		super(errorCode);
	}

	public AuthenticationException(String message) {
		super(CHFaults.AUTHENTICATION_FAIL, message);
	}

	public AuthenticationException(Throwable cause) {
		super(CHFaults.AUTHENTICATION_FAIL, cause);
		
	}

	public AuthenticationException(String message, Throwable cause) {
		super(CHFaults.AUTHENTICATION_FAIL, message, cause);
	}

	public AuthenticationException(CHFaults errorCode, String message) {
		super(errorCode, message);
	}

	public AuthenticationException(CHFaults errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public AuthenticationException(CHFaults errorCode, String message, Throwable cause) {
		super(errorCode, message, cause);
	}
	
	
}
