/*
 * Two-state online flag whose asBoolean is true only for ONLINE.
 */
package com.mellano.ch.api.model.enums;

public enum DeviceOnlineStatus {
    ONLINE,
    OFFLINE;

    public boolean asBoolean() {
        return this == ONLINE;
    }

}
