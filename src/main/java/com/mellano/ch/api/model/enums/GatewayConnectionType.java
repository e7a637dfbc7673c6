/*
 * Connection types; isRealConnect is false only for NO_CONNECTION and INITIALIZING.
 */
package com.mellano.ch.api.model.enums;

public enum GatewayConnectionType {
    ETHERNET,
    WIFI,
    GPRS,
    NO_CONNECTION,
    INITIALIZING;

    public boolean isRealConnect() {
        return this == ETHERNET || this == WIFI || this == GPRS;
    }
}
