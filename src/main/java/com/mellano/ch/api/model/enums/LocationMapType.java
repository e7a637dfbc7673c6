/*
 * Map display types: roadmap, satellite, hybrid and terrain.
 */
package com.mellano.ch.api.model.enums;

public enum LocationMapType {
    ROADMAP,
    SATELLITE,
    HYBRID,
    TERRAIN
}
