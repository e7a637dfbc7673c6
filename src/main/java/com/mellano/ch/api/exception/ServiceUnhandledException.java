/*
 * Unchecked exception carrying CHFaults.SERVICE_UNHANDLED_EXCEPTION, either alone or with a
 * caller-supplied message; it offers no constructor that takes a cause.
 */
package com.mellano.ch.api.exception;

/**
 * This exception indicates an unhandled service operation.
 */
public class ServiceUnhandledException extends CHRuntimeException {


    private static final long serialVersionUID = 1L;

    public ServiceUnhandledException() {
        super(CHFaults.SERVICE_UNHANDLED_EXCEPTION);
    }

    public ServiceUnhandledException(String message) {
        super(CHFaults.SERVICE_UNHANDLED_EXCEPTION, message);
    }
}
