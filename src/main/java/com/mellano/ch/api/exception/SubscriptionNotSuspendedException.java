/*
 * Checked exception, annotated as a JAXB root element and a web fault, for a subscription that is
 * not suspended. The two-Id constructor places customerId into {0} and offerId into {1}; a null Id
 * prints as "null" rather than failing.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class SubscriptionNotSuspendedException extends CHException {
    private static final long serialVersionUID = 20110126200613L;
    
    private static final String MSG = "Subscription with customerId : {0} and offerId : {1} is not suspended";
    
    public SubscriptionNotSuspendedException() {
        super(CHFaults.SUBSCRIPTION_NOT_SUSPENDED);
    }
    
    public SubscriptionNotSuspendedException(String message)
    {
        super(CHFaults.SUBSCRIPTION_NOT_SUSPENDED, message);
    }
    
    public SubscriptionNotSuspendedException(Id customerId, Id offerId) {
        super(CHFaults.SUBSCRIPTION_NOT_SUSPENDED, MessageFormat.format(MSG, customerId, offerId));
    }

}
