/*
 * Checked base exception that carries a CHFaults error code alongside the usual message and cause.
 * Constructors given no code fall back to GENERAL_ERROR, and those given no message use the
 * fault's description as the message text. The exceptions in this package reach these constructors
 * through super calls.
 */
package com.mellano.ch.api.exception;

import java.io.Serializable;

import javax.xml.ws.WebFault;

@WebFault
public class CHException extends Exception implements Serializable {

	private static final long serialVersionUID = 2113969433787562980L;

	/**
	 * Null only when a null code is passed to the forms that also take a message; the other
	 * code-taking forms call getDescription() on it first and would throw a NullPointerException.
	 */
	private CHFaults errorCode;

	public CHException() {
		super(CHFaults.GENERAL_ERROR.getDescription());
		this.errorCode = CHFaults.GENERAL_ERROR;
	}

	public CHException(CHFaults errorCode) {
		super(errorCode.getDescription());
		this.errorCode = errorCode;
	}

	public CHException(String message) {
		super(message);
		this.errorCode = CHFaults.GENERAL_ERROR;
	}

	public CHException(CHFaults errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public CHException(CHFaults errorCode, String message, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	public CHException(CHFaults errorCode, Throwable cause) {
		super(errorCode.getDescription(), cause);
		this.errorCode = errorCode;
	}

	public CHException(Throwable cause) {
		super(CHFaults.GENERAL_ERROR.getDescription(), cause);
		this.errorCode = CHFaults.GENERAL_ERROR;
	}

	public CHFaults getErrorCode() {
		return errorCode;
	}

	/**
	 * Appends ". " and the code's toString() to the standard Throwable text, or ". null" when no
	 * code is set.
	 */
	@Override
	public String toString() {
		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(super.toString());
		stringBuilder.append(". ");
		stringBuilder.append(errorCode != null ? errorCode.toString() : null);
		return stringBuilder.toString();
	}
}
