package com.mellano.ch.api.exception;

import java.io.Serializable;

/**
 * Exception in case of creating operator with name exists
 */
public class OperatorAlreadyExistsException extends CHException implements Serializable {

	private static final long serialVersionUID = 691895611322092860L;

	public OperatorAlreadyExistsException() {
		super(CHFaults.OPERATOR_ALREADY_EXIST);
	}

	public OperatorAlreadyExistsException(String msg) {
		// The text goes through unchanged, with no prefix, so callers supply the whole message.
		super(CHFaults.OPERATOR_ALREADY_EXIST, msg);
	}
}
