/*
 * Maps thermostat modes to string codes and, for heating and cooling, to a set-point type. Modes
 * can be found by code or by name, and JSON output uses the constant name.
 */
package com.mellano.ch.api.model.enums;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ThermostatMode {
    OFF_MODE("0"),
    HEAT_MODE("1", ThermostatSetPointType.HEATING),
    COOL_MODE("2", ThermostatSetPointType.COOLING);

    /**
     * Only OFF_MODE uses this constructor, so its set-point type stays null.
     */
    ThermostatMode(String value) {
        this.value = value;
    }

    ThermostatMode(String value, ThermostatSetPointType thermostatSetPointType) {
        this.value = value;
        this.setPointType = thermostatSetPointType;
    }

    public String getValue() {
        return value;
    }

    private String value;

    /**
     * Matches the code exactly, so "1" gives HEAT_MODE; null or an unknown code gives null.
     */
    public static ThermostatMode getThermostatMode(String value) {
        for (ThermostatMode thermostatMode: ThermostatMode.values()){
            if (thermostatMode.getValue().equals(value)){
                return thermostatMode;
            }
        }
        return null;
    }


    /**
     * Compares with toString(), which returns name() below, so only exact names such as
     * "COOL_MODE" match.
     */
    public static ThermostatMode getThermostatModeByName(String name) {
        for (ThermostatMode thermostatMode : ThermostatMode.values()){
            if (thermostatMode.toString().equals(name)){
                return thermostatMode;
            }
        }
        return null;
    }

    private ThermostatSetPointType setPointType;

    public ThermostatSetPointType getSetPointType() {
        return setPointType;
    }

    /**
     * Jackson writes the constant name, such as "HEAT_MODE", not the code "1".
     */
    @Override
    @JsonValue
    public String toString() {
        return this.name();
    }
}
