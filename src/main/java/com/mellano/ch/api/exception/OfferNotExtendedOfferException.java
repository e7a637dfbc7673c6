package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * Indicates that an offer is not an extended offer
 */
@WebFault
public class OfferNotExtendedOfferException extends CHException {

	private static final String MSG = "Offer not extended offer : {0}";

    private static final long serialVersionUID = 1L;

	public OfferNotExtendedOfferException() {
		super(CHFaults.OFFER_NOT_EXTENDED_OFFER);
	}

	/**
	 * ctor with offer name
	 * 
	 * @param offerName
	 *            name of the offer
	 */
	public OfferNotExtendedOfferException(final String offerName) {
		// Example: "Premium" gives "Offer not extended offer : Premium"; a null name prints as
		// "null".
		super(CHFaults.OFFER_NOT_EXTENDED_OFFER, MessageFormat.format(MSG, offerName));
	}

}
