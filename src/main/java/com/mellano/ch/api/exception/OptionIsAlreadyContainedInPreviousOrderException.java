package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * Exception in case customer try to pay order with option he have already paid before
 *
 */
@WebFault
public class OptionIsAlreadyContainedInPreviousOrderException extends CHRuntimeException {


	/**
	 * Also used by PrimarySubscriptionAlreadyExistsException; deserialization matches the class
	 * name and this value together, so the two do not collide.
	 */
	private static final long serialVersionUID = 2565431032321017174L;

	public OptionIsAlreadyContainedInPreviousOrderException() {
		super(CHFaults.OPTION_EXISTS_PREVIOUS_ORDER);
	}

	public OptionIsAlreadyContainedInPreviousOrderException(String message) {
		super(CHFaults.OPTION_EXISTS_PREVIOUS_ORDER, message);
	}

}
