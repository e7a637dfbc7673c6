/*
 * Device states whose string name equals the constant name. getDeviceStatus matches text exactly
 * and case-sensitively, so "on" or null yields null, and asBoolean is true only for ON.
 */
package com.mellano.ch.api.model.enums;

public enum DeviceStatus {
    ON("ON"),
    OFF("OFF"),
    LOCK("LOCK"),
    UNLOCK("UNLOCK");

    private String name;

    private DeviceStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public static DeviceStatus getDeviceStatus(String name) {
        if (name != null) {
            for (DeviceStatus status : DeviceStatus.values()) {
                if (status.getName().equals(name)) {
                    return status;
                }
            }
        }
        return null;
    }

    public boolean asBoolean() {
        return this == ON;
    }
}
