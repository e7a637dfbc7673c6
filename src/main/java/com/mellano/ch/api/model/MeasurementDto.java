/*
 * Holds one measured reading on top of BaseMeasurementData, which receives the gateway id and
 * device serial from the two-argument constructor: a float value plus sample, period and frame
 * counters, all plain mutable fields filled through setters. The no-argument constructor leaves
 * the inherited fields to the base class. toString prints this class's fields first and appends
 * the base class text last.
 */
package com.mellano.ch.api.model;

import javax.xml.bind.annotation.XmlTransient;

public class MeasurementDto extends BaseMeasurementData {

    private static final long serialVersionUID = -3620928790088755630L;
    @XmlTransient
    private String type;
    /**
     * The numeric fields are primitives that start at 0, so a counter that was never set reads the
     * same as a real zero.
     */
    private float value;
    private int numOfSamples;
    private int numberOfPeriods;
    private float periodAverage;
    private int frameId;

    public MeasurementDto(long gatewayId, String deviceSerial) {
        super(gatewayId, deviceSerial);
    }

    public MeasurementDto() {
    }

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public float getValue() {
        return value;
    }
    public void setValue(float value) {
        this.value = value;
    }
    public void setNumOfSamples(int numOfSamples) {
        this.numOfSamples = numOfSamples;
    }
    public int getNumOfSamples() {
        return numOfSamples;
    }
    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }
    public int getFrameId() {
        return frameId;
    }
    public float getPeriodAverage() {
        return periodAverage;
    }
    public void setPeriodAverage(float periodAverage) {
        this.periodAverage = periodAverage;
    }
    public int getNumberOfPeriods() {
        return numberOfPeriods;
    }
    public void setNumberOfPeriods(int numberOfPeriods) {
        this.numberOfPeriods = numberOfPeriods;
    }
    @Override
    public String toString() {
        // Float fields print through string concatenation, so 2.5f appears as "2.5" and an unset
        // value as "0.0".
        return "MeasurementDto [type=" + type + ", value=" + value + ", numOfSamples=" + numOfSamples
                + ", numberOfPeriods=" + numberOfPeriods + ", periodAverage=" + periodAverage + ", frameId=" + frameId
                + ", " + super.toString() + "]";
    }


}
