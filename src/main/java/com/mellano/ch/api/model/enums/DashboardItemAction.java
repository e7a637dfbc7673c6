/*
 * Enumerates dashboard item actions for arming, switching, levels, locks, thermostat and fan
 * modes, plus NONE.
 */
package com.mellano.ch.api.model.enums;

public enum DashboardItemAction {

    SET_ARMING_MODE,
    SWITCH_ON_OFF,
    SET_LEVEL,
    GET_LEVEL,
    SET_LOCK_UNLOCK,
    NONE,
    SET_THERMOSTAT_MODE,
    SET_FAN_MODE
}
