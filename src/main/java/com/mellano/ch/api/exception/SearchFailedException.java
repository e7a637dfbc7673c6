/*
 * Reports a failed search under the SEARCH_FAILED fault code; the constructors let callers attach
 * a message, an underlying cause, both or neither.
 */
package com.mellano.ch.api.exception;

/**
 * Exception in case search criteria appears to be wrong
 */
public class SearchFailedException extends CHRuntimeException {

	private static final long serialVersionUID = -4250257447823587986L;

	public SearchFailedException() {
		super(CHFaults.SEARCH_FAILED);
	}

	public SearchFailedException(String message) {
		super(CHFaults.SEARCH_FAILED, message);
	}

	public SearchFailedException(String message, Throwable cause) {
		super(CHFaults.SEARCH_FAILED, message, cause);
	}

	public SearchFailedException(Throwable cause) {
		super(CHFaults.SEARCH_FAILED, cause);
	}
}
