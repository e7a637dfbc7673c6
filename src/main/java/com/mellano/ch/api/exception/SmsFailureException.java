/*
 * Checked exception for a failed SMS operation, tagged with CHFaults.SMS_FAILURE_EXCEPTION; its
 * constructors mirror the usual message, cause and message-plus-cause forms so an underlying error
 * can be wrapped without losing it.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class SmsFailureException extends CHException {

    private static final long serialVersionUID = 7214079357922312502L;

    public SmsFailureException() {
        super(CHFaults.SMS_FAILURE_EXCEPTION);
    }

    public SmsFailureException(String message, Throwable cause) {
        super(CHFaults.SMS_FAILURE_EXCEPTION, message, cause);
    }

    public SmsFailureException(String message) {
        super(CHFaults.SMS_FAILURE_EXCEPTION, message);
    }

    public SmsFailureException(Throwable cause) {
        super(CHFaults.SMS_FAILURE_EXCEPTION, cause);
    }

}
