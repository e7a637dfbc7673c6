/*
 * Signals that no subscription to the given offer was ordered, tagged with the
 * OFFER_NOT_SUBSCRIBED fault code.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case of subscription to specific offer wasn't ordered.
 */
public class OfferNotSubscribedException extends CHRuntimeException {

	private static final String MSG = "Offer with id {0} was not subscribed";
	private static final long serialVersionUID = 1L;

	public OfferNotSubscribedException() {
		super(CHFaults.OFFER_NOT_SUBSCRIBED);
	}

	public OfferNotSubscribedException(String offerId) {
		// MessageFormat fills {0}, so ID 42 yields "Offer with id 42 was not subscribed".
		super(CHFaults.OFFER_NOT_SUBSCRIBED, MessageFormat.format(MSG, offerId));
	}
}
