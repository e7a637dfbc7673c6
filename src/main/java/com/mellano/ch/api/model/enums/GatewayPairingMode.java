/*
 * Gateway pairing states. getGatewayPairingMode matches the constant name exactly and returns null
 * for null or unknown text. isPairingMode covers the three PAIRING variants but not UNPAIRING or
 * REPLACING.
 */
package com.mellano.ch.api.model.enums;

public enum GatewayPairingMode {
    PAIRING,
    PAIRING_CAMERA,
    PAIRING_POWERG,
    UNPAIRING,
    REPLACING,
    OFF;

    public static GatewayPairingMode getGatewayPairingMode(String name) {
        if (name != null) {
            for (GatewayPairingMode mode : GatewayPairingMode.values()) {
                if (mode.name().equals(name)) {
                    return mode;
                }
            }
        }
        return null;
    }

    public boolean isPairingMode() {
        return this == PAIRING || this == PAIRING_CAMERA || this == PAIRING_POWERG;
    }
}
