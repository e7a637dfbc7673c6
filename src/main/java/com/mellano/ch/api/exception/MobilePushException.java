/*
 * Wraps failures in the mobile push notification process under the MOBILE_PUSH_EXCEPTION fault,
 * with constructors for a message, a cause, both or neither, so the underlying error can be
 * chained.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * Exception wrapper for errors in mobile push notification process.
 */
@WebFault
public class MobilePushException extends CHException {

    private static final long serialVersionUID = 869555428579907813L;

    public MobilePushException() {
        super(CHFaults.MOBILE_PUSH_EXCEPTION);
    }

    public MobilePushException(String message, Throwable cause) {
        super(CHFaults.MOBILE_PUSH_EXCEPTION, message, cause);
    }

    public MobilePushException(String message) {
        super(CHFaults.MOBILE_PUSH_EXCEPTION, message);
    }

    public MobilePushException(Throwable cause) {
        super(CHFaults.MOBILE_PUSH_EXCEPTION, cause);
    }

}
