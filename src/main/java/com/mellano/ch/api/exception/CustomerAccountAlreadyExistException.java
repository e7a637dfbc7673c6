package com.mellano.ch.api.exception;

import java.text.MessageFormat;

/**
 * This exception indicates that customer account with given account identifier
 * already exist in the system
 * 
 */
public class CustomerAccountAlreadyExistException extends CHException {

    /**
     * The account identifier fills {0}, and a null identifier appears as "null".
     */
    private static final String MSG = "Customer account with identifier {0} already exist";

    private static final long serialVersionUID = 1L;

    public CustomerAccountAlreadyExistException() {
        super(CHFaults.CUSTOMER_ACCOUNT_ALREADY_EXIST);
    }

    public CustomerAccountAlreadyExistException(String accountIdentifier) {
        // Any apostrophe added to MSG must be doubled, or MessageFormat drops it.
        super(CHFaults.CUSTOMER_ACCOUNT_ALREADY_EXIST, MessageFormat.format(MSG, accountIdentifier));
    }

}
