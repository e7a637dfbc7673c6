/*
 * Lists five unpairing kinds, and name() returns their mixed-case names exactly as written.
 */
package com.mellano.ch.api.model.enums;

public enum UnpairingFunctionalityType {
    UnUsed,
    Zwave,
    Camera,
    Zigbee,
    PowerG
}
