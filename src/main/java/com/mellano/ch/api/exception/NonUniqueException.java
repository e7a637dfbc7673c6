/*
 * Carries the NON_UNIQUE fault, with or without a caller-supplied message string.
 */
package com.mellano.ch.api.exception;

public class NonUniqueException extends CHException {

	private static final long serialVersionUID = 1L;

	public NonUniqueException() {
		super(CHFaults.NON_UNIQUE);
	}

	public NonUniqueException(final String s) {
		super(CHFaults.NON_UNIQUE, s);
	}

}
