/*
 * Signals a measurement type that does not match the device it was reported for; both constructors
 * use the MEASUREMENT_TYPE_NOT_MATCH_DEVICE fault, and one adds a message.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * OOPS measurement was not found in device
 */
@WebFault
public class MeasurementNotBelongToDeviceException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

	public MeasurementNotBelongToDeviceException() {
		super(CHFaults.MEASUREMENT_TYPE_NOT_MATCH_DEVICE);
	}

	public MeasurementNotBelongToDeviceException(final String message) {
		super(CHFaults.MEASUREMENT_TYPE_NOT_MATCH_DEVICE, message);
	}

}
