/*
 * Checked exception for an expired subscription, built from nothing, a ready message, or the
 * subscription Id. A String argument is taken as the whole message, while an Id is inserted into
 * the pattern.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

public class SubscriptionExpiredException extends CHException {

    private static final long serialVersionUID = 8740309886917982115L;
    
    private static final String MSG = "Subscription with id : {0} expired";

    public SubscriptionExpiredException() {
        super(CHFaults.SUBSCRIPTION_EXPIRED);
    }
    
    public SubscriptionExpiredException(String message)
    {
        super(CHFaults.SUBSCRIPTION_EXPIRED,message);
    }

    public SubscriptionExpiredException(Id subscriptionId) {
        super(CHFaults.SUBSCRIPTION_EXPIRED, MessageFormat.format(MSG, subscriptionId));
    }
}
