package com.mellano.ch.api.exception;

import java.text.MessageFormat;

/**
 * In case use requests to calculate or queries for taxes of a bill respectively with a specific price plan name 
 * and the price plan does not exist 
 *
 */
public class MissingPricePlanException extends CHException {
	private static final String MSG = "Pricing plan {0} does not exist";
	private static final long serialVersionUID = -3957733204276754924L;

	public MissingPricePlanException(String name) {
		// Example: "Gold" gives "Pricing plan Gold does not exist"; a null name prints as "null".
		super(CHFaults.PRICE_PLAN_NOT_FOUND, MessageFormat.format(MSG, name));
	}
	public MissingPricePlanException() {
		super(CHFaults.PRICE_PLAN_NOT_FOUND);
	}
}
