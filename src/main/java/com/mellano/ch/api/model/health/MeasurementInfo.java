/*
 * Serializable triple of a measurement type, a comparison operator and a value, which plain
 * accessors store and return unchanged.
 */
package com.mellano.ch.api.model.health;

import com.mellano.ch.api.model.enums.MeasurementType;
import com.mellano.ch.api.model.enums.OperatorType;

import java.io.Serializable;

public class MeasurementInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private MeasurementType measurementType;
	private OperatorType operatorType;
	/**
	 * A boxed Float, so the value is null until it is set, and unboxing it to a float in calling
	 * code would then throw a NullPointerException.
	 */
	private Float value;

	public MeasurementType getMeasurementType() {
		return measurementType;
	}

	public void setMeasurementType(MeasurementType measurementType) {
		this.measurementType = measurementType;
	}

	public OperatorType getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(OperatorType operatorType) {
		this.operatorType = operatorType;
	}

	public Float getValue() {
		return value;
	}

	public void setValue(Float value) {
		this.value = value;
	}
}
