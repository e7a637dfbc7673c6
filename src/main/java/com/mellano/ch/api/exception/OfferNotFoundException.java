package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case there is no offer in the system for ID.
 */
public class OfferNotFoundException extends CHException {

	private static final String MSG = "Offer not found: ";
	private static final long serialVersionUID = 1L;

	public OfferNotFoundException() {
		super(CHFaults.OFFER_NOT_FOUND);
	}

	public OfferNotFoundException(String offerId) {
		// Concatenated, so offerId "7" gives "Offer not found: 7" and a null id gives "Offer not
		// found: null".
		super(CHFaults.OFFER_NOT_FOUND, MSG + offerId);
	}
}
