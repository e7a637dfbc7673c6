/*
 * Signals that an offer is not a Primary offer under the OFFER_NOT_PRIMARY fault code, optionally
 * appending the offer ID, so a null ID reads "Offer not Primary: null".
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception in case offer is not a Primary offer
 */
public class OfferNotPrimaryException extends CHRuntimeException {

    private static final String MSG = "Offer not Primary: ";
	private static final long serialVersionUID = 1L;

	public OfferNotPrimaryException() {
        super(CHFaults.OFFER_NOT_PRIMARY);
    }

	public OfferNotPrimaryException(String offerId) {
		super(CHFaults.OFFER_NOT_PRIMARY, MSG + offerId);
	}
}
