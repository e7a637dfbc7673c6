/*
 * Reports a failure while processing a customer's payment method under the PAYMENT_EXCEPTION fault
 * code; unlike OrderPaymentException, it extends CHRuntimeException and has no @WebFault
 * annotation.
 */
package com.mellano.ch.api.exception;

/**
 * Exception in case operator fails to process customer's payment method
 *
 */
public class PaymentException extends CHRuntimeException {

	private static final long serialVersionUID = 8625413777788340275L;

	public PaymentException() {
		super(CHFaults.PAYMENT_EXCEPTION);
	}

	public PaymentException(String message) {
		super(CHFaults.PAYMENT_EXCEPTION, message);
	}

	public PaymentException(String message, Throwable cause) {
		super(CHFaults.PAYMENT_EXCEPTION, message, cause);
	}

	public PaymentException(Throwable cause) {
		super(CHFaults.PAYMENT_EXCEPTION, cause);
	}
}
