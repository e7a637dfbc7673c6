package com.mellano.ch.api.exception;

import java.io.Serializable;

/**
 * Exception in case of not found operator suitable for criteria
 */
public class OperatorNotFoundException extends CHException implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances written with the current one.
	 */
	private static final long serialVersionUID = 3831693517325236508L;

	public OperatorNotFoundException() {
		super(CHFaults.OPERATOR_NOT_FOUND);
	}
	
	public OperatorNotFoundException(String msg) {
		super(CHFaults.OPERATOR_NOT_FOUND, msg);
	}
}
