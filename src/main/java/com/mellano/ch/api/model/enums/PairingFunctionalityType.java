/*
 * Pairing functionality kinds, named in mixed case exactly as the constants are written.
 */
package com.mellano.ch.api.model.enums;

/**
 * The Enum PairingFunctionalityType.
 */
public enum PairingFunctionalityType {
    UnUsed, Zwave, Camera, Camera_SmartVue, Zigbee, PowerG;
}
