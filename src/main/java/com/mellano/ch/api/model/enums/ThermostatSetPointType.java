/*
 * Gives each set-point type three forms: an int, a Zwave label and a general label. The type can
 * be resolved back from either label.
 */
package com.mellano.ch.api.model.enums;

public enum ThermostatSetPointType {
    HEATING(1, "Heating 1", "heating"),
    COOLING(2, "Cooling 1", "cooling");

    ThermostatSetPointType(int value, String zwaveValue, String generalValue) {
        this.value = value;
        this.zwaveValue = zwaveValue;
        // Stored as generalType, which getGeneralType returns and getTypeForGeneralType matches
        // against.
        this.generalType = generalValue;
    }

    public int getValue() {
        return value;
    }

    public String getZwaveValue () {
        return  zwaveValue;
    }

    private int value;
    private String zwaveValue;
    private String generalType;

    /**
     * Exact, case-sensitive match, so "Cooling 1" gives COOLING; "cooling 1" or null gives null.
     */
    public static ThermostatSetPointType getTypeForZwaveValue(String setPoint) {
        for (ThermostatSetPointType thermostatSetPointType: values()){
            if (thermostatSetPointType.getZwaveValue().equals(setPoint)){
                return thermostatSetPointType;
            }
        }
        return null;
    }

    /**
     * Exact match on the general label, so "heating" gives HEATING; "Heating" or null gives null.
     */
    public static ThermostatSetPointType getTypeForGeneralType(String type) {
        for (ThermostatSetPointType thermostatSetPointType: values()){
            if (thermostatSetPointType.getGeneralType().equals(type)){
                return thermostatSetPointType;
            }
        }
        return null;
    }

    public String getGeneralType() {
        return generalType;
    }
}
