package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case customer can't order several Primary Subscriptions Offers in a single order.
 * 
 */
public class PrimarySubscriptionAlreadyExistsException extends CHRuntimeException {


	/**
	 * Same value as in OptionIsAlreadyContainedInPreviousOrderException; changing it breaks
	 * reading instances already serialized.
	 */
	private static final long serialVersionUID = 2565431032321017174L;

	public PrimarySubscriptionAlreadyExistsException() {
		super(CHFaults.PRIMARY_SUBSCRIPTION_EXISTS_PREVIOUS_ORDER);
	}

	public PrimarySubscriptionAlreadyExistsException(String message) {
		super(CHFaults.PRIMARY_SUBSCRIPTION_EXISTS_PREVIOUS_ORDER, message);
	}

}
