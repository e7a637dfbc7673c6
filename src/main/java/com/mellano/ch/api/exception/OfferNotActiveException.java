package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * Offer not active
 */
@WebFault
public class OfferNotActiveException extends CHRuntimeException {

	private static final String MSG = "Offer status not active: ";

    private static final long serialVersionUID = 1L;

	public OfferNotActiveException() {
		super(CHFaults.OFFER_NOT_ACTIVE);
	}

	/**
	 * ctor with Offer id
	 * 
	 * @param offerId
	 *            id of the offer
	 */
	public OfferNotActiveException(final String offerId) {
		// Plain concatenation: offer id "17" gives "Offer status not active: 17"; null appends
		// "null".
		super(CHFaults.OFFER_NOT_ACTIVE, MSG + offerId);
	}

	
}
