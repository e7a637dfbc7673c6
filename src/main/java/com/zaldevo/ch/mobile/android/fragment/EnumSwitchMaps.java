/*
 * Lookup tables that give each listed GatewayWPSStatus and GatewayConnectionType constant a fixed
 * case number, indexed by the constant's ordinal. Numbers start at 1 and follow the order of the
 * statements, so gatewayConnectionTypeCases[WIFI.ordinal()] is 2. The numbers stay the same
 * whatever order the enums declare their constants in.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.mellano.ch.api.gateway.GatewayWPSStatus;
import com.mellano.ch.api.model.enums.GatewayConnectionType;

final class EnumSwitchMaps {
    /**
     * The array length comes from values(), so every ordinal has a slot, and constants not listed
     * below stay at zero.
     */
    static final int[] gatewayWpsStatusCases = new int[GatewayWPSStatus.values().length];
    static final int[] gatewayConnectionTypeCases;

    // A constant missing at runtime keeps its slot at zero.
    static {
        try {
            gatewayWpsStatusCases[GatewayWPSStatus.UNSUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            gatewayWpsStatusCases[GatewayWPSStatus.ENABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            gatewayWpsStatusCases[GatewayWPSStatus.DISABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        gatewayConnectionTypeCases = new int[GatewayConnectionType.values().length];
        try {
            gatewayConnectionTypeCases[GatewayConnectionType.ETHERNET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            gatewayConnectionTypeCases[GatewayConnectionType.WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            gatewayConnectionTypeCases[GatewayConnectionType.GPRS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            gatewayConnectionTypeCases[GatewayConnectionType.NO_CONNECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
