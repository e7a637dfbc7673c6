package com.mellano.ch.api.model.enums;

/**
 * The Enum PairingTestType.
 */
public enum PairingTestType {
    /**
     * Names are case-sensitive for valueOf, so "plug" does not match Plug.
     */
    Plug, Dimmer, Camera, Camera_SmartVue;
}
