/*
 * Signals a password recovery lockout; its only constructor passes just the
 * PASSWORD_RECOVERY_LOCKOUT code, so callers cannot add a message.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class PasswordRecoveryLockoutException extends CHRuntimeException {


	private static final long serialVersionUID = 1L;

	public PasswordRecoveryLockoutException() {
		super(CHFaults.PASSWORD_RECOVERY_LOCKOUT);
	}

}
