package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * This exception is thrown when the new email received from client do not matches a template
 *
 */
@WebFault
public class MailInvalidFormatException extends CHException {

    private static final String MSG = "Email format : {0} is invalid";
    private static final long serialVersionUID = 1L;

    public MailInvalidFormatException() {
        super(CHFaults.EMAIL_INVALID_FORMAT);
    }

    public MailInvalidFormatException(final String email) {
        // Example: "a@b" gives "Email format : a@b is invalid"; a null email prints as "null".
        super(CHFaults.EMAIL_INVALID_FORMAT, MessageFormat.format(MSG, email));
    }

}
