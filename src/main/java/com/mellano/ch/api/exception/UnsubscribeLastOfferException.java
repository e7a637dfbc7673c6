/*
 * Unchecked web fault refusing to unsubscribe the last offer; the offer id is appended after the
 * fixed prefix by concatenation, so a null id appears as the text "null".
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class UnsubscribeLastOfferException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

    private static final String MSG = "Not possible to Unsubscribe last Offer Exception: ";

    public UnsubscribeLastOfferException() {
        super(CHFaults.CANNOT_UNSUBSCRIBE_LAST_OFFER);
    }

    public UnsubscribeLastOfferException(String offerId) {
        super(CHFaults.CANNOT_UNSUBSCRIBE_LAST_OFFER, MSG + offerId);
    }

}
