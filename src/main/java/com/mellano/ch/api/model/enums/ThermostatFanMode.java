/*
 * Maps thermostat fan modes to string codes "0" to "3" and finds a mode either by that code or by
 * its constant name.
 */
package com.mellano.ch.api.model.enums;

public enum ThermostatFanMode {
    AUTO("0"),
    ON("1"),
    AUTO_HIGH("2"),
    ON_HIGH("3");

    ThermostatFanMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    private String value;

    /**
     * Scans every constant for an equal code, so "2" gives AUTO_HIGH, while null or an unknown
     * code gives null.
     */
    public static ThermostatFanMode getThermostatFanMode(String value) {
        for (ThermostatFanMode thermostatFanMode: ThermostatFanMode.values()){
            if (thermostatFanMode.getValue().equals(value)){
                return thermostatFanMode;
            }
        }
        return null;
    }


    /**
     * Compares with toString(), which is name() here, so "ON_HIGH" matches but "on_high" gives
     * null.
     */
    public static ThermostatFanMode getThermostatFanModeByName(String name) {
        for (ThermostatFanMode thermostatFanMode: ThermostatFanMode.values()){
            if (thermostatFanMode.toString().equals(name)){
                return thermostatFanMode;
            }
        }
        return null;
    }
}
