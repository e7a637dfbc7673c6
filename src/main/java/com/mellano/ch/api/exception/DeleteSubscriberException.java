package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * This exception indicates that subscriber can not be deleted
 * 
 */
@WebFault
public class DeleteSubscriberException extends CHException {
    private static final String MSG = "Subscriber: {0} failed to be deleted";

    private static final long serialVersionUID = 1L;

    public DeleteSubscriberException() {
        super(CHFaults.DELETE_SUBSCRIBER_FAILED);
    }

    public DeleteSubscriberException(String message) {
        // The text replaces the fault description as is.
        super(CHFaults.DELETE_SUBSCRIBER_FAILED, message);
    }

    /**
     * The long is formatted without locale grouping, so 1234567 appears as "1234567" under any
     * locale.
     */
    public DeleteSubscriberException(long customerId) {
        super(CHFaults.DELETE_SUBSCRIBER_FAILED, MessageFormat.format(MSG, String.valueOf(customerId)));
    }
}
