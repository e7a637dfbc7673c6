package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * This exception is thrown when an exception occurred while uploading Manufacturer Products
 */
@WebFault
public class ManufacturerProductsUploadException extends CHException {

	private static final long serialVersionUID = 1L;

	public ManufacturerProductsUploadException() {
		super(CHFaults.MANUFACTURER_PRODUCTS_UPLOAD_FAIL);
	}

	/**
	 * No cause constructor exists, so any underlying exception must be described in the message
	 * text.
	 */
	public ManufacturerProductsUploadException(final String message) {
		super(CHFaults.MANUFACTURER_PRODUCTS_UPLOAD_FAIL, message);
	}

}
