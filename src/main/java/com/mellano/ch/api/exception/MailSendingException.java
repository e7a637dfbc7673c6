/*
 * Raised when sending an email fails, carrying the SEND_EMAIL_FAIL fault and optionally a message
 * describing the failure.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * See {@link CHFaults#SEND_EMAIL_FAIL}
 */
@WebFault
public class MailSendingException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

    public MailSendingException() {
        super(CHFaults.SEND_EMAIL_FAIL);
    }

    public MailSendingException(String msg) {
        super(CHFaults.SEND_EMAIL_FAIL, msg);
    }

}
