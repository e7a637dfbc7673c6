/*
 * Checked exception for a subscriber that cannot be found, by username, by customer Id, or with a
 * caller-supplied MessageFormat pattern; every form uses CHFaults.SUBSCRIBER_ID_NOT_FOUND.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class SubscriberNotFoundException extends CHException {

    private static final long serialVersionUID = 1L;
    
    private static final String MSG = "Subscriber with ID: {0} does not exist";
    
    private static final String MSG_BY_USERNAME = "SubscriberID does not exist for username : {0}";

    public SubscriberNotFoundException() {
        super(CHFaults.SUBSCRIBER_ID_NOT_FOUND);
    }

    public SubscriberNotFoundException(String username)
    {
        super(CHFaults.SUBSCRIBER_ID_NOT_FOUND,MessageFormat.format(MSG_BY_USERNAME, username));
    }

    /**
     * Java picks the String constructor for a lone string argument, so this varargs form runs only
     * when msg is followed by arguments or an array; msg is a MessageFormat pattern, so single
     * quotes in it act as escapes.
     */
    public SubscriberNotFoundException(String msg, Object ... arguments)
    {
        super(CHFaults.SUBSCRIBER_ID_NOT_FOUND, MessageFormat.format(msg, arguments));
    }
    public SubscriberNotFoundException(Id customerId) {
        super(CHFaults.SUBSCRIBER_ID_NOT_FOUND,MessageFormat.format(MSG, customerId));
    }

}
