/*
 * Reports an unsubscription from an offer under the OFFER_UNSUBSCRIBED fault code, with either a
 * caller-given message or one built from the customer and offer IDs.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
/**
 * Exception in case of UnSubscribing from offer.
 */
public class OfferUnsubscribedException extends CHException {

    private static final long serialVersionUID = 20110126200613L;

	private static final String MSG = "Subscription with customerId : {0} and offerId : {1} unsubscribed";
    
	public OfferUnsubscribedException() {
		super(CHFaults.OFFER_UNSUBSCRIBED);
	}

	public OfferUnsubscribedException(String message) {
		super(CHFaults.OFFER_UNSUBSCRIBED, message);
	}
	
	public OfferUnsubscribedException(Id customerId,Id offerId)
	{
		// MessageFormat renders both Id values through their toString into the {0} and {1} slots
		// of MSG.
		super(CHFaults.OFFER_UNSUBSCRIBED, MessageFormat.format(MSG, customerId, offerId));
	}
}
