/*
 * Authentication failure that always carries the ACCOUNT_NOT_CONFIRMED fault code. Each
 * constructor passes that code to AuthenticationException, and the forms without a message use the
 * fault's description as their text.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class AccountNotConfirmedAuthenticationException extends AuthenticationException {

	private static final long serialVersionUID = -7415288658858281104L;
	
	public AccountNotConfirmedAuthenticationException() {
		super(CHFaults.ACCOUNT_NOT_CONFIRMED);
	}
	
	public AccountNotConfirmedAuthenticationException(String message) {
		super(CHFaults.ACCOUNT_NOT_CONFIRMED, message);
	}

	public AccountNotConfirmedAuthenticationException(Throwable cause) {
		super(CHFaults.ACCOUNT_NOT_CONFIRMED, cause);
	}

	public AccountNotConfirmedAuthenticationException(String message, Throwable cause) {
		super(CHFaults.ACCOUNT_NOT_CONFIRMED, message, cause);
	}
	
	
}
