/*
 * Names the kinds of measurement a sensor can report. Each kind pairs an external type string with
 * a MeasurementUnitType and an hourly frequency. valueOfParam turns an incoming string back into a
 * constant, and isMeasurementType and isEnergyMeasurement single out smart plug energy readings.
 * The enum is marshalled by constant name through @XmlEnum.
 */
package com.mellano.ch.api.model.enums;

import com.mellano.ch.api.exception.IllegalArgumentValueException;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum MeasurementType {
    SMART_PLUG_ENERGY_MEASUREMENT("SmartPlugEnergyMeasurement", MeasurementUnitType.KWH, 4),
    BINARY_ACTIVITY("BinaryActivity", MeasurementUnitType.NONE),
    DIMMER("DimmerActivity", MeasurementUnitType.PERCENTAGE),
    TEMPERATURE("Temperature", MeasurementUnitType.CELSIUS),
    LIGHT("Light", MeasurementUnitType.LUMINANCE),
    HUMIDITY("humidity", MeasurementUnitType.PERCENTAGE),
    GENERAL("GeneralSensor", MeasurementUnitType.NONE);

    private final String type;
    private final MeasurementUnitType measurementUnit;
    private final float hourlyFrequency;

    MeasurementType(String type, MeasurementUnitType measurementUnit) {
        this.type = type;
        this.measurementUnit = measurementUnit;
        // A frequency of -1 means no hourly frequency is given. Only SMART_PLUG_ENERGY_MEASUREMENT
        // sets a real value, 4.
        this.hourlyFrequency = -1;
    }

    MeasurementType(String notificationType, MeasurementUnitType measurementUnit, float hourlyFrequency) {
        this.type = notificationType;
        this.measurementUnit = measurementUnit;
        this.hourlyFrequency = hourlyFrequency;
    }

    public String getType() {
        return type;
    }

    public MeasurementUnitType getMeasurementUnit() {
        return measurementUnit;
    }

    public float getHourlyFrequency() {
        return hourlyFrequency;
    }

    /**
     * The constants are tried in declaration order, and a suffix match is accepted as well as an
     * exact one. For example, "Activity" returns BINARY_ACTIVITY because it is declared before
     * DIMMER. Matching is case-sensitive, so "Humidity" finds nothing. Null input, or input that
     * matches nothing, returns null.
     */
    public static MeasurementType valueOfParam(String notifType)
            throws IllegalArgumentValueException {
        if (notifType != null) {
            for (MeasurementType type : MeasurementType.values()) {
                if (type.getType().equals(notifType) || type.getType().endsWith(notifType)) {
                    return type;
                }
            }
        }

        return null;
    }

    /**
     * Only SMART_PLUG_ENERGY_MEASUREMENT counts, so null and every other constant return false.
     */
    public static boolean isMeasurementType(MeasurementType notifType) {
        if (notifType == SMART_PLUG_ENERGY_MEASUREMENT) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isEnergyMeasurement() {
        return isMeasurementType(this);
    }
}
