/*
 * Unchecked exception, unlike the expired and deactivated subscription exceptions, so callers need
 * not declare it; a String argument becomes the full message and an Id is inserted into the
 * not-found pattern.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

public class SubscriptionNotFoundException extends CHRuntimeException {

    private static final long serialVersionUID = 8740309886917982115L;
    
    private static final String MSG = "Subscription with id : {0} not found";

    public SubscriptionNotFoundException() {
        super(CHFaults.SUBSCRIPTION_NOT_FOUND);
    }
    
    public SubscriptionNotFoundException(String message)
    {
        super(CHFaults.SUBSCRIPTION_NOT_FOUND,message);
    }

    public SubscriptionNotFoundException(Id subscriptionId) {
        super(CHFaults.SUBSCRIPTION_NOT_FOUND, MessageFormat.format(MSG, subscriptionId));
    }
}
