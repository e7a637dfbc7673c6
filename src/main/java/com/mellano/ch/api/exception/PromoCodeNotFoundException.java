/*
 * Reports an unknown promotion code under the PROMO_NOT_FOUND fault code.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

public class PromoCodeNotFoundException extends CHException {

	private static final String MSG = "Promotion code not found {0}";
	private static final long serialVersionUID = 1L;

	public PromoCodeNotFoundException() {
		super(CHFaults.PROMO_NOT_FOUND);
	}

	public PromoCodeNotFoundException(String promo) {
		// The code SPRING gives "Promotion code not found SPRING", with no separator before {0}.
		super(CHFaults.PROMO_NOT_FOUND, MessageFormat.format(MSG, promo));
	}
}
