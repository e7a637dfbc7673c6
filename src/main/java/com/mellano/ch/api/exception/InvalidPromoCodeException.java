package com.mellano.ch.api.exception;

import java.text.MessageFormat;

/**
 * Promotion code is invalid
 *
 */
public class InvalidPromoCodeException extends CHException {
	private static final String MSG = "Promotion code is invalid {0}";
    private static final long serialVersionUID = 1L;

	public InvalidPromoCodeException() {
		super(CHFaults.INVALID_PROMO);
	}

	/**
	 * ctor
	 * @param promo promo code was enter
	 */
	public InvalidPromoCodeException(final String promo) {
		// The entered code follows after a space, e.g. "Promotion code is invalid SAVE10".
		super(CHFaults.INVALID_PROMO, MessageFormat.format(MSG, promo));
	}

}
