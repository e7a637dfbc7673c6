/*
 * Reports a failed order payment as a web service fault under the ORDER_PAYMENT_ERROR fault code;
 * each constructor pairs that code with whichever of message and cause the caller has.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case order payment failed.
 */
public class OrderPaymentException extends CHException {

	private static final long serialVersionUID = 1L;

	public OrderPaymentException() {
		super(CHFaults.ORDER_PAYMENT_ERROR);
	}

	public OrderPaymentException(String message, Throwable cause) {
		super(CHFaults.ORDER_PAYMENT_ERROR, message, cause);
	}

	public OrderPaymentException(String message) {
		super(CHFaults.ORDER_PAYMENT_ERROR, message);
	}

	public OrderPaymentException(Throwable cause) {
		super(CHFaults.ORDER_PAYMENT_ERROR, cause);
	}
}
