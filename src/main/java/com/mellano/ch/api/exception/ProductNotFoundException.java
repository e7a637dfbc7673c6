/*
 * Reports a missing product under the PRODUCT_NOT_FOUND fault code and picks one of three message
 * templates from what the caller knows: name with vendor, name alone, or product Id.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * Exception in case there is no product for Id.
 */
@WebFault
public class ProductNotFoundException extends CHRuntimeException {

	private static final String MSG = "Product not found name: {0}, vendor:{1}";
	private static final String MSG2 = "Product not found name: {0}";
	private static final String MSG3 = "Product with ID : {0} not found";

	private static final long serialVersionUID = 1L;

	public ProductNotFoundException() {
		super(CHFaults.PRODUCT_NOT_FOUND);
	}

	public ProductNotFoundException(String productType, String vendor) {
		super(CHFaults.PRODUCT_NOT_FOUND, MessageFormat.format(MSG, productType, vendor));
	}

	public ProductNotFoundException(String productType) {
		super(CHFaults.PRODUCT_NOT_FOUND, MessageFormat.format(MSG2, productType));
	}
	
	/**
	 * Overloads are chosen by argument type, so a String picks MSG2 and an Id picks MSG3; a bare
	 * null argument would not compile because it matches both.
	 */
	public ProductNotFoundException(Id productId) {
		super(CHFaults.PRODUCT_NOT_FOUND, MessageFormat.format(MSG3, productId));
	}

}
