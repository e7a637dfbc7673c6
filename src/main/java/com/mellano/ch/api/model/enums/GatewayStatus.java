/*
 * Gateway statuses with one-letter codes. getGatewayStatus returns null for a null or unmatched
 * code, and value returns the ordinal, so PENDING is 0 and DISABLED 2.
 */
package com.mellano.ch.api.model.enums;

public enum GatewayStatus {
    PENDING("W"),    // "Waiting for Activation"
    ENABLED("A"),    //Active
    DISABLED("D");   //Deactivated

    private String code;

    private GatewayStatus(String code) {
        this.code = code;
    }

    public int value() {
        return this.ordinal();
    }

    public String getCode() {
        return code;
    }

    public static GatewayStatus getGatewayStatus(String code) {
        for (GatewayStatus gatewayStatus : GatewayStatus.values()) {
            if (gatewayStatus.getCode().equals(code)) {
                return gatewayStatus;
            }
        }
        return null;
    }
}
