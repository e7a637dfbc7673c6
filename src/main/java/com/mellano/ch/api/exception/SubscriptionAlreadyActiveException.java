/*
 * Checked exception, also exposed as a JAXB root element and a JAX-WS fault, for a subscription
 * that is already active. The two-Id constructor fills customerId then offerId in that order, so
 * swapping the arguments swaps them in the text; a ready message can be given instead.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class SubscriptionAlreadyActiveException extends CHException {
    private static final long serialVersionUID = 20110126200613L;
    
    private static final String MSG = "Subscription with customerId : {0} and offerId : {1} already active";
    
    public SubscriptionAlreadyActiveException() {
        super(CHFaults.SUBSCRIPTION_ACTIVE);
    }
    
    public SubscriptionAlreadyActiveException(String message)
    {
        super(CHFaults.SUBSCRIPTION_ACTIVE, message);
    }
    
    public SubscriptionAlreadyActiveException(Id customerId, Id offerId) {
        super(CHFaults.SUBSCRIPTION_ACTIVE, MessageFormat.format(MSG, customerId, offerId));
    }

}
