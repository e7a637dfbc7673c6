/*
 * Authentication failure raised when a registration has not been confirmed; because it extends
 * AuthenticationException, handlers of that type also catch it, and every constructor passes the
 * REGISTRATION_NOT_CONFIRMED fault code to the parent.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class RegistrationNotConfirmedAuthenticationException extends
		AuthenticationException {

	private static final long serialVersionUID = -7415288658858281104L;

	public RegistrationNotConfirmedAuthenticationException() {
		super(CHFaults.REGISTRATION_NOT_CONFIRMED);
	}

	public RegistrationNotConfirmedAuthenticationException(String message) {
		super(CHFaults.REGISTRATION_NOT_CONFIRMED, message);
	}

	public RegistrationNotConfirmedAuthenticationException(Throwable cause) {
		super(CHFaults.REGISTRATION_NOT_CONFIRMED, cause);
	}

	public RegistrationNotConfirmedAuthenticationException(String message,
			Throwable cause) {
		super(CHFaults.REGISTRATION_NOT_CONFIRMED, message, cause);
	}

}
