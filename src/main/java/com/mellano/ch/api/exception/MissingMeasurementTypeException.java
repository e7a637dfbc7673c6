/*
 * Signals a missing measurement type; it has only a no-argument constructor, so it carries the
 * MISSING_MEASUREMENT_TYPE fault and no custom message.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * OOPS measurement was not found
 */
@WebFault
public class MissingMeasurementTypeException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

	public MissingMeasurementTypeException() {
		super(CHFaults.MISSING_MEASUREMENT_TYPE);
	}

}
