/*
 * Pairs a MeasurementType and a MeasurementUnitType with a coefficient in a serializable bean. It
 * is built either empty and then filled through setters, or all at once through the three-argument
 * constructor. The class only carries the three values; nothing here applies the coefficient to a
 * measurement.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.MeasurementType;
import com.mellano.ch.api.model.enums.MeasurementUnitType;

import java.io.Serializable;

public class MeasurementExchangeRateDto implements Serializable {

    private static final long serialVersionUID = -3620928790088755630L;
    private MeasurementType measurementType;
    private MeasurementUnitType measurementUnitType;
    /**
     * Boxed Float, so an unset coefficient stays null rather than 0; code that unboxes it into a
     * float while unset gets a NullPointerException.
     */
    private Float coefficient;

    public MeasurementExchangeRateDto() {
    
    }

    public MeasurementExchangeRateDto(MeasurementType measurementType,
            MeasurementUnitType measurementUnitType, Float coefficient) {
        super();
        // Fields are assigned without checks, so null arguments are stored as given.
        this.measurementType = measurementType;
        this.measurementUnitType = measurementUnitType;
        this.coefficient = coefficient;
    }

    public MeasurementType getMeasurementType() {
        return measurementType;
    }

    public void setMeasurementType(MeasurementType measurementType) {
        this.measurementType = measurementType;
    }

    public MeasurementUnitType getMeasurementUnitType() {
        return measurementUnitType;
    }

    public void setMeasurementUnitType(MeasurementUnitType measurementUnitType) {
        this.measurementUnitType = measurementUnitType;
    }

    public Float getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(Float coefficient) {
        this.coefficient = coefficient;
    }

    @Override
    public String toString() {
        return "MeasurementExchangeRateDto [measurementType=" + measurementType + ", measurementUnitType="
                + measurementUnitType + ", cofficient=" + coefficient + "]";
    }
}
