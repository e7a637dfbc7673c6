package com.mellano.ch.api.exception;

/**
 * Exception in case customer wounds to by product which is out of stock
 *
 */
public class OutOfStockException extends CHException {

	private static final long serialVersionUID = -1383570237002656207L;

	public OutOfStockException() {
		super(CHFaults.PRODUCT_OUT_OF_STOCK);
	}

	public OutOfStockException(String message) {
		// message is passed as is; no product text is added here.
		super(CHFaults.PRODUCT_OUT_OF_STOCK, message);
	}
}
