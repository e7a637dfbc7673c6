/*
 * Carries the NO_RUNNING_WOWZA_FOUND fault; its only constructor takes no arguments, so it has no
 * message or cause.
 */
package com.mellano.ch.api.exception;

public class NoRunningWowzaFoundException extends CHException {
    
    private static final long serialVersionUID = 6641437186002894580L;
    
    public NoRunningWowzaFoundException() {
        super(CHFaults.NO_RUNNING_WOWZA_FOUND);
    }

}
