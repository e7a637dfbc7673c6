/*
 * Checked exception for a subscription that has been deactivated; callers pass either a ready
 * message or the subscription Id, which MessageFormat writes through its toString into the fixed
 * pattern.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

public class SubscriptionDeactivatedException extends CHException {

    private static final long serialVersionUID = 8740309886917982115L;
    
    private static final String MSG = "Subscription with id : {0} was deactivated";

    public SubscriptionDeactivatedException() {
        super(CHFaults.SUBSCRIPTION_DEACTIVATED);
    }
    
    public SubscriptionDeactivatedException(String message)
    {
        super(CHFaults.SUBSCRIPTION_DEACTIVATED,message);
    }
    
    public SubscriptionDeactivatedException(Id subscriptionId)
    {
        super(CHFaults.SUBSCRIPTION_DEACTIVATED, MessageFormat.format(MSG, subscriptionId));
    }

}
