package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.MeasurementType;

import java.io.Serializable;

/**
 * An expression of a measurement rule, over one measurement type.
 */
public class RuleExpressionDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private MeasurementType measurementType;

	public MeasurementType getMeasurementType() {
		return measurementType;
	}
}
