package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * Offer was already associated to customer
 */
@WebFault
public class OfferAlreadyAssociatedException extends CHRuntimeException {

	private static final String MSG = "Offer {0} was already associated to customer {1}";

    private static final long serialVersionUID = 1L;

	public OfferAlreadyAssociatedException() {
		super(CHFaults.OFFER_ALREADY_ASSOCIATED);
	}

	/**
	 * ctor with offer id and customer
	 * 
	 * @param offerId
	 * @param customerId
	 */
	public OfferAlreadyAssociatedException(Id offerId, Id customerId) {
		// The offer id fills {0} and the customer id {1}; swapping the arguments swaps them in the
		// text, and null ids print as "null".
		super(CHFaults.OFFER_ALREADY_ASSOCIATED, MessageFormat.format(MSG, offerId, customerId));
	}

}
