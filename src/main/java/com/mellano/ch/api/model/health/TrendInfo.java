/*
 * Serializable description of a trend on a measurement type: a frame value with its frame type, a
 * function type, a comparison operator and a delta. Plain accessors store and return each of these
 * unchanged.
 */
package com.mellano.ch.api.model.health;

import com.mellano.ch.api.model.enums.FrameType;
import com.mellano.ch.api.model.enums.FunctionType;
import com.mellano.ch.api.model.enums.MeasurementType;
import com.mellano.ch.api.model.enums.OperatorType;

import java.io.Serializable;

public class TrendInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * frame and frameType are set separately, and nothing here checks that both are present.
	 */
	private Long frame;
	private FrameType frameType;
	private FunctionType functionType;
	private OperatorType operatorType;
	/**
	 * A boxed Float like frame, so a missing delta is null rather than 0, and unboxing it in a
	 * comparison would throw a NullPointerException.
	 */
	private Float delta;
	private MeasurementType measurementType;

	public Long getFrame() {
		return frame;
	}

	public void setFrame(Long frame) {
		this.frame = frame;
	}

	public FrameType getFrameType() {
		return frameType;
	}

	public void setFrameType(FrameType frameType) {
		this.frameType = frameType;
	}
	
	public FunctionType getFunctionType() {
		return functionType;
	}
	
	public void setFunctionType(FunctionType functionType) {
		this.functionType = functionType;
	}
	
	public OperatorType getOperatorType() {
		return operatorType;
	}
	
	public void setOperatorType(OperatorType operatorType) {
		this.operatorType = operatorType;
	}
	
	public Float getDelta() {
		return delta;
	}
	
	public void setDelta(Float delta) {
		this.delta = delta;
	}

	public MeasurementType getMeasurementType() {
		return measurementType;
	}

	public void setMeasurementType(MeasurementType measurementType) {
		this.measurementType = measurementType;
	}
}
