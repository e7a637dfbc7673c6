/*
 * Names two thermostat control arrangements as plain constants with no extra data.
 */
package com.mellano.ch.api.model.enums;

public enum ThermostatOperationalControl {
    DIRECT_CONTROL,
    MASTER_SLAVE
}
