/*
 * Checked exception for an unknown subscription type, annotated for JAXB and JAX-WS; the type name
 * is formatted into the message, so "gold" yields "Subscription type gold does not exist".
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class SubscriptionTypeNotFoundException extends CHException {

    private static final long serialVersionUID = 20110126288613L;
    private static final String MSG = "Subscription type {0} does not exist";

    public SubscriptionTypeNotFoundException(String name) {
        super(CHFaults.SUBSCRIPTION_TYPE_NOT_FOUND, MessageFormat.format(MSG, name));
    }
    
    public SubscriptionTypeNotFoundException() {
        super(CHFaults.SUBSCRIPTION_TYPE_NOT_FOUND);
    }

}
