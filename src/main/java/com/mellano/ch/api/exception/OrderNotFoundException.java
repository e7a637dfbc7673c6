package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Order not found by Id
 */
public class OrderNotFoundException extends CHRuntimeException {

	private static final long serialVersionUID = 1L;

	public OrderNotFoundException() {
		super(CHFaults.ORDER_NOT_FOUND);
	}

	public OrderNotFoundException(String message, Throwable cause) {
		super(CHFaults.ORDER_NOT_FOUND, message, cause);
	}

	public OrderNotFoundException(String message) {
		super(CHFaults.ORDER_NOT_FOUND, message);
	}

	public OrderNotFoundException(Throwable cause) {
		// Like the other constructors, this one passes the CHFaults code along with the cause.
		super(CHFaults.ORDER_NOT_FOUND, cause);
	}
}
