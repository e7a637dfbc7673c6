/*
 * Gateway status filters, each carrying a display label. forStatus resolves a label back to a
 * constant, and ALL is the catch-all.
 */
package com.mellano.ch.api.model.enums;

public enum MprmGatewayStatus {
    ALL(""),
    ONLINE("Online"),
    OFFLINE("Offline"),
    DEFINED("Defined"),
    NOT_REGISTERED("Not registered");

    private String status;

    private MprmGatewayStatus(String sts) {
        status = sts;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each labelled constant is compared with equalsIgnoreCase, so "ONLINE" and "online" both give
     * ONLINE. Null input, or a label that matches nothing, returns ALL. "Not registered" matches
     * only with its inner space.
     */
    public static MprmGatewayStatus forStatus(String status) {
        if (ONLINE.getStatus().equalsIgnoreCase(status)) {
            return ONLINE;
        } else if (OFFLINE.getStatus().equalsIgnoreCase(status)) {
            return OFFLINE;
        } else if (DEFINED.getStatus().equalsIgnoreCase(status)) {
            return DEFINED;
        } else if (NOT_REGISTERED.getStatus().equalsIgnoreCase(status)) {
            return NOT_REGISTERED;
        } else {
            return ALL;
        }
    }
}
