/*
 * A plain checked exception that extends Exception directly and carries only a message.
 */
package com.mellano.ch.api.exception;

public class WrongSerialException extends Exception {

	private static final long serialVersionUID = 1L;

	public WrongSerialException(String message) {
		super(message);
	}
}
