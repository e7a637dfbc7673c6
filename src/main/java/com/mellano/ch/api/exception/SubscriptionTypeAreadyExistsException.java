/*
 * Checked exception for a subscription type that already exists, marked for JAXB and JAX-WS fault
 * mapping; it has no pattern, so any message is used exactly as passed.
 */
package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class SubscriptionTypeAreadyExistsException extends CHException {
    private static final long serialVersionUID = 20110126200613L;

    public SubscriptionTypeAreadyExistsException() {
        super(CHFaults.SUBSCRIPTION_TYPE_EXISTS);
    }

    public SubscriptionTypeAreadyExistsException(String message) {
        super(CHFaults.SUBSCRIPTION_TYPE_EXISTS, message);
    }

}
