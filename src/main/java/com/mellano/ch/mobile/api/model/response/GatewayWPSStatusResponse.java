/*
 * Wraps one GatewayWPSStatus value with the inherited success and fault fields, and a new instance
 * starts successful with a null status.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.gateway.GatewayWPSStatus;

public class GatewayWPSStatusResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 1L;

    private GatewayWPSStatus gatewayWPSStatus;

    public GatewayWPSStatus getGatewayWPSStatus() {
        return gatewayWPSStatus;
    }

    public void setGatewayWPSStatus(GatewayWPSStatus gatewayWPSStatus) {
        this.gatewayWPSStatus = gatewayWPSStatus;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GatewayWPSStatusResponse [");
        // A null status is left out rather than printed, so an unset response gives
        // "GatewayWPSStatusResponse [MobileHomeServiceResponse [success=true, faultCode=null,
        // faultDescription=null]]".
        if (gatewayWPSStatus != null) {
            builder.append("gatewayWPSStatus=");
            builder.append(gatewayWPSStatus);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
