/*
 * One condition of a trend rule: a frame length with its frame type, the measurement it watches,
 * the function applied, a comparison operator and a delta. It is a plain serializable value with a
 * no-argument constructor for setter-based filling and a full constructor for all six fields.
 * equals and hashCode use all six fields, so two conditions match in hashed collections and list
 * comparisons only when every field matches.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.FrameType;
import com.mellano.ch.api.model.enums.FunctionType;
import com.mellano.ch.api.model.enums.MeasurementType;
import com.mellano.ch.api.model.enums.OperatorType;

import java.io.Serializable;

public class TrendRuleDetails implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Boxed types let frame and delta be null, meaning unset; equals and hashCode treat two nulls
     * as equal.
     */
    private Long frame;
    private FrameType frameType;
    private MeasurementType measurementType;
    private FunctionType functionType;
    private OperatorType operatorType;
    private Float delta;

    public TrendRuleDetails()
    {
        super();
    }

    /**
     * Sets all six fields as given with no checks, so any of them may be null.
     */
    public TrendRuleDetails(Long frame, FrameType frameType, MeasurementType measurementType, FunctionType functionType,
            OperatorType operatorType, Float delta)
    {
        super();
        this.frame = frame;
        this.frameType = frameType;
        this.measurementType = measurementType;
        this.functionType = functionType;
        this.operatorType = operatorType;
        this.delta = delta;
    }

    public Long getFrame()
    {
        return frame;
    }

    public void setFrame(Long frame)
    {
        this.frame = frame;
    }

    public FrameType getFrameType()
    {
        return frameType;
    }

    public void setFrameType(FrameType frameType)
    {
        this.frameType = frameType;
    }

    public MeasurementType getMeasurementType()
    {
        return measurementType;
    }

    public void setMeasurementType(MeasurementType measurementType)
    {
        this.measurementType = measurementType;
    }

    public FunctionType getFunctionType()
    {
        return functionType;
    }

    public void setFunctionType(FunctionType functionType)
    {
        this.functionType = functionType;
    }

    public OperatorType getOperatorType()
    {
        return operatorType;
    }

    public void setOperatorType(OperatorType operatorType)
    {
        this.operatorType = operatorType;
    }

    public Float getDelta()
    {
        return delta;
    }

    public void setDelta(Float delta)
    {
        this.delta = delta;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Fields fold in as result = 31 * result + fieldHash with 0 for null, in the order delta,
        // frame, frameType, functionType, measurementType, operatorType; with all six null the
        // result is 31^6 = 887503681.
        int result = 1;
        result = prime * result + ((delta == null) ? 0 : delta.hashCode());
        result = prime * result + ((frame == null) ? 0 : frame.hashCode());
        result = prime * result + ((frameType == null) ? 0 : frameType.hashCode());
        result = prime * result + ((functionType == null) ? 0 : functionType.hashCode());
        result = prime * result + ((measurementType == null) ? 0 : measurementType.hashCode());
        result = prime * result + ((operatorType == null) ? 0 : operatorType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TrendRuleDetails other = (TrendRuleDetails) obj;
        // Float.equals compares bit patterns, so NaN matches NaN and 0.0f does not match -0.0f,
        // which agrees with Float.hashCode.
        if (delta == null)
        {
            if (other.delta != null)
                return false;
        }
        else if (!delta.equals(other.delta))
            return false;
        if (frame == null)
        {
            if (other.frame != null)
                return false;
        }
        else if (!frame.equals(other.frame))
            return false;
        // The four type fields are compared by identity rather than with equals.
        if (frameType != other.frameType)
            return false;
        if (functionType != other.functionType)
            return false;
        if (measurementType != other.measurementType)
            return false;
        if (operatorType != other.operatorType)
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        // Prints frame first and delta last, an order that differs from the one used in hashCode.
        return "TrendRuleDetails [frame=" + frame + ", frameType=" + frameType + ", measurementType=" + measurementType
                + ", functionType=" + functionType + ", operatorType=" + operatorType + ", delta=" + delta + "]";
    }

}
