/*
 * Rejects creating a pricing plan whose name is already taken, under the PRICE_PLAN_ALREADY_EXIST
 * fault code.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case of creating pricing with name already exist
 */
public class PricingPlanAlreadyExistsException extends CHException{
	private static final String MSG = "Pricing plan with name : {0} already exists";
	private static final long serialVersionUID = 1L;

	public PricingPlanAlreadyExistsException() {
		super(CHFaults.PRICE_PLAN_ALREADY_EXIST);
	}

	public PricingPlanAlreadyExistsException(String name) {
		// With the name Basic, the message reads "Pricing plan with name : Basic already exists".
		super(CHFaults.PRICE_PLAN_ALREADY_EXIST, MessageFormat.format(MSG, name));
	}	
	
}
