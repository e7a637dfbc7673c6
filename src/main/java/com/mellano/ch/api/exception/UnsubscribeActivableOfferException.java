/*
 * Checked web fault refusing to unsubscribe a primary offer under
 * CHFaults.CANNOT_UNSUBSCRIBE_PRIMARY_OFFER; the offer id string is formatted into the message, so
 * "7" gives "Primary Offer with ID 7 cannot be unsubscribed".
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class UnsubscribeActivableOfferException extends CHException {
    
    private static final String MSG = "Primary Offer with ID {0} cannot be unsubscribed";

    private static final long serialVersionUID = 1L;
    
    public UnsubscribeActivableOfferException() {
        super(CHFaults.CANNOT_UNSUBSCRIBE_PRIMARY_OFFER);
    }
    
    public UnsubscribeActivableOfferException(String offerId)
    {
        super(CHFaults.CANNOT_UNSUBSCRIBE_PRIMARY_OFFER, MessageFormat.format(MSG, offerId));
    }

}
