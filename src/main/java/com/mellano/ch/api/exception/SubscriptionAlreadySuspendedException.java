/*
 * Checked exception, marked as a JAXB root element and a web fault, for a subscription that is
 * already suspended. Customer Id goes into {0} and offer Id into {1}, so for Ids printing as 5 and
 * 9 the message reads "...customerId : 5 and offerId : 9 already suspended".
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class SubscriptionAlreadySuspendedException extends CHException {
    private static final long serialVersionUID = 20110126200613L;
    
    private static final String MSG = "Subscription with customerId : {0} and offerId : {1} already suspended";
    
    public SubscriptionAlreadySuspendedException() {
        super(CHFaults.SUBSCRIPTION_SUSPENDED);
    }
    
    public SubscriptionAlreadySuspendedException(String message)
    {
        super(CHFaults.SUBSCRIPTION_SUSPENDED, message);
    }
    
    public SubscriptionAlreadySuspendedException(Id customerId, Id offerId) {
        super(CHFaults.SUBSCRIPTION_SUSPENDED, MessageFormat.format(MSG, customerId, offerId));
    }

}
