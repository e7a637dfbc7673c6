/*
 * Checked exception for a subscriber whose registration is already complete; the username fills
 * the pattern, so "u1" gives "Subscriber u1 already completed registration".
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class SubscriberCompletedRegistrationException extends CHException {

    private static final long serialVersionUID = 1L;
    
    private static final String MSG = "Subscriber {0} already completed registration";

    public SubscriberCompletedRegistrationException () {
        super(CHFaults.SUBSCRIBER_COMPLETED_REGISTRATION);
    }
    /**
     * MessageFormat writes a null username as the text "null" rather than failing.
     */
    public SubscriberCompletedRegistrationException (String username) {
        super(CHFaults.SUBSCRIBER_COMPLETED_REGISTRATION, MessageFormat.format(MSG, username));
    }
    
    

}
