/*
 * Gateway mute modes: on, off or partial.
 */
package com.mellano.ch.api.model.enums;

public enum GatewayMuteMode {
    ON,
    OFF,
    PARTIAL;

}
