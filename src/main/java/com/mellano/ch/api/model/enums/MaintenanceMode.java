/*
 * Defines two maintenance states, START and STOP, and lets a raw string be checked against their
 * names.
 */
package com.mellano.ch.api.model.enums;

/**
 * Defines the values of MaintenanceMode
 */
public enum MaintenanceMode {
    START,
    STOP;

    public static boolean isMember(String maintenanceModeStr) {
        boolean bFound = false;
        for (MaintenanceMode mode : MaintenanceMode.values()) {
            // The match is exact and case-sensitive, so "start" or null returns false.
            if (mode.toString().equals(maintenanceModeStr)) {
                bFound = true;
                break;
            }
        }

        return bFound;
    }
}
