/*
 * Response that wraps one SiteGatewayDetails object together with the shared base response fields,
 * through a plain getter and setter pair.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.SiteGatewayDetails;

public class SiteGatewayDetailsResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 1L;
    private SiteGatewayDetails siteGatewayDetails;

    public SiteGatewayDetails getSiteGatewayDetails() {
        return siteGatewayDetails;
    }

    public void setSiteGatewayDetails(SiteGatewayDetails siteGatewayDetails) {
        this.siteGatewayDetails = siteGatewayDetails;
    }


    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("SiteGatewayDetailsResponse [");
        // When the gateway details are null, the label and separator are skipped. The output is
        // then SiteGatewayDetailsResponse [ followed by super.toString() and a closing ].
        if (siteGatewayDetails != null) {
            builder.append("siteGatewayDetails=");
            builder.append(siteGatewayDetails);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
