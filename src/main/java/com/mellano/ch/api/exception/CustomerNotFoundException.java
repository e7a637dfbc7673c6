/*
 * Raised with CUSTOMER_NOT_FOUND. Each constructor chooses a different message: none, a username,
 * a customer Id, or the caller's own MessageFormat pattern with arguments.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * This exception indicates that customer information was not found in the
 * system
 * 
 */
@WebFault
public class CustomerNotFoundException extends CHException {

    private static final String MSG = "Customer with id : {0} not found";

    private static final String MSG_BY_USERNAME = "No customer found for username : {0}";

    private static final long serialVersionUID = 1L;

    public CustomerNotFoundException() {
        super(CHFaults.CUSTOMER_NOT_FOUND);
    }

    public CustomerNotFoundException(String username) {
        super(CHFaults.CUSTOMER_NOT_FOUND, MessageFormat.format(MSG_BY_USERNAME, username));
    }

    /**
     * A call with a single String binds to the username constructor, because Java prefers the
     * fixed-arity match. This one receives calls that pass arguments after the pattern.
     * Apostrophes in msg act as MessageFormat quotes, so they disappear unless doubled.
     */
    public CustomerNotFoundException(String msg, Object... arguments) {
        super(CHFaults.CUSTOMER_NOT_FOUND, MessageFormat.format(msg, arguments));
    }

    public CustomerNotFoundException(Id customerId) {
        super(CHFaults.CUSTOMER_NOT_FOUND, MessageFormat.format(MSG, customerId));
    }
}
