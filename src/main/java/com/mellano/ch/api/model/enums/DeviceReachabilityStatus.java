/*
 * Reachability states: LOW and NORMAL count as battery states, only ALIVE counts as alive, and
 * DEAD is neither.
 */
package com.mellano.ch.api.model.enums;

public enum DeviceReachabilityStatus {

    LOW(),
    NORMAL(),
    ALIVE(),
    DEAD();

    private DeviceReachabilityStatus() {
    }

    public boolean isBatteryState() {
        return equals(LOW) || equals(NORMAL);
    }

    public boolean isAlive() {
        return equals(ALIVE);
    }
}
