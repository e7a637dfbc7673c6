/*
 * Authentication failure that always carries the ACCOUNT_DISABLED fault code, so callers choose
 * only the message and the cause. The constructors without a message get their text from the
 * fault's description through CHException.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class AccountDisabledAuthenticationException extends AuthenticationException {

	private static final long serialVersionUID = -7415288658858281104L;
	
	public AccountDisabledAuthenticationException() {
		super(CHFaults.ACCOUNT_DISABLED);
	}
	
	public AccountDisabledAuthenticationException(String message) {
		super(CHFaults.ACCOUNT_DISABLED, message);
	}

	public AccountDisabledAuthenticationException(Throwable cause) {
		super(CHFaults.ACCOUNT_DISABLED, cause);
	}

	public AccountDisabledAuthenticationException(String message, Throwable cause) {
		super(CHFaults.ACCOUNT_DISABLED, message, cause);
	}
	
	
}
