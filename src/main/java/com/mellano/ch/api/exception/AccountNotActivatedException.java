/*
 * Checked exception that always carries the ACCOUNT_NOT_ACCTIVATED fault code and extends
 * CHException directly, not AuthenticationException.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class AccountNotActivatedException extends CHException {
	private static final long serialVersionUID = -9082761792985376099L;

	private static final String MSG = "Account not activated : {0} {1}";

	public AccountNotActivatedException() {
		super(CHFaults.ACCOUNT_NOT_ACCTIVATED);
	}

	public AccountNotActivatedException(String message) {
		super(CHFaults.ACCOUNT_NOT_ACCTIVATED, message);
	}
	
	/**
	 * Fills MSG in order, so ("login", "x") gives "Account not activated : login x".
	 */
	public AccountNotActivatedException(String paramName, String value) {
		super(CHFaults.ACCOUNT_NOT_ACCTIVATED, MessageFormat.format(MSG, paramName, value));
	}

}
