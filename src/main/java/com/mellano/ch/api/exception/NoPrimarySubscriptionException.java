/*
 * Signals that a customer has no primary subscription, using the PRIMARY_SUBSCRIBTION_MISSING
 * fault and an optional caller message.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/*
 * When customer does not have primary subscription
 */
@WebFault
public class NoPrimarySubscriptionException extends CHException {

    private static final long serialVersionUID = 1L;

	public NoPrimarySubscriptionException() {
		super(CHFaults.PRIMARY_SUBSCRIBTION_MISSING);
	}

	public NoPrimarySubscriptionException(final String msg) {
		super(CHFaults.PRIMARY_SUBSCRIBTION_MISSING, msg);
	}

}
