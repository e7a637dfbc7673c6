/*
 * Wraps a failure in rule handling under the INVALID_RULE fault, with constructors for a message,
 * a cause, both or neither, so an underlying error can be chained.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * OOPS Rules engine throw runtime exception
 *
 */
@WebFault
public class InvalidRuleException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

	public InvalidRuleException() {
		super(CHFaults.INVALID_RULE);
	}

	public InvalidRuleException(final String message, final Throwable cause) {
		super(CHFaults.INVALID_RULE, message, cause);
	}

	public InvalidRuleException(final String message) {
		super(CHFaults.INVALID_RULE, message);
	}

	public InvalidRuleException(final Throwable cause) {
		super(CHFaults.INVALID_RULE, cause);
	}

}
