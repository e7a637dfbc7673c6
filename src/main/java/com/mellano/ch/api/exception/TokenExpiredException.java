/*
 * Authentication failure for an expired token, always carrying CHFaults.TOKEN_EXPIRED and a
 * required message.
 */
package com.mellano.ch.api.exception;

public class TokenExpiredException extends AuthenticationException {

	private static final long serialVersionUID = 4965132116330720448L;

	public TokenExpiredException(String message) {
		super(CHFaults.TOKEN_EXPIRED, message);
	}
}
