package com.mellano.ch.api.model;

/**
 * A measurement sent by a device.
 */
public class Measurement extends BaseMeasurementData {

	private static final long serialVersionUID = 1L;
}
