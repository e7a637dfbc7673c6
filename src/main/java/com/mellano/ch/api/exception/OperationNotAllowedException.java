/*
 * Rejects an operation under the OPERATION_NOT_ALLOWED fault code; the two-argument form puts the
 * operation name and the reason into one message.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

public class OperationNotAllowedException extends CHException {

	private static final String MSG = "Operation: {0} is not allowed, the reason is: {1}";
	private static final long serialVersionUID = 1L;

	public OperationNotAllowedException() {
		super(CHFaults.OPERATION_NOT_ALLOWED);
	}

	public OperationNotAllowedException(String operationName, String reason) {
		super(CHFaults.OPERATION_NOT_ALLOWED, MessageFormat.format(MSG, operationName, reason));
	}
}
