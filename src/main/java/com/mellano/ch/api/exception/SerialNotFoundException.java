/*
 * Unchecked exception for a serial lookup that found nothing; each constructor tags it with
 * CHFaults.SERIAL_NOT_FOUND and passes any message or cause up to CHRuntimeException unchanged.
 */
package com.mellano.ch.api.exception;

/**
 * This exception indicates that the requested serial was not found.
 * 
 */
public class SerialNotFoundException extends CHRuntimeException {

	private static final long serialVersionUID = -3122723392198401727L;
	
	public SerialNotFoundException() {
	    super(CHFaults.SERIAL_NOT_FOUND);
	}
	
	public SerialNotFoundException(String message) {
	    super(CHFaults.SERIAL_NOT_FOUND, message);
	}

	public SerialNotFoundException(String message, Throwable cause) {
        super(CHFaults.SERIAL_NOT_FOUND, message, cause);
    }

	public SerialNotFoundException(Throwable cause) {
        super(CHFaults.SERIAL_NOT_FOUND, cause);
    }
}
