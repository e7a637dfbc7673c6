package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * This exception is thrown when the new mail address receive is already exist in database
 */
@WebFault
public class MailAlreadyExistsException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

    public MailAlreadyExistsException() {
        super(CHFaults.EMAIL_ADDRESS_ALREADY_EXIST);
    }

    /**
     * The message is used verbatim; callers must include the address themselves if it should
     * appear.
     */
    public MailAlreadyExistsException(final String message) {
        super(CHFaults.EMAIL_ADDRESS_ALREADY_EXIST, message);
    }

}
