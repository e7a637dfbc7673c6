/*
 * Response that wraps one SiteDetails object together with the base response fields. toString
 * leaves out the details part when it is null and then appends the base description.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.SiteDetails;

public class SiteDetailsResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 1L;
    private SiteDetails siteDetails;

    public SiteDetails getSiteDetails() {
        return siteDetails;
    }

    public void setSiteDetails(SiteDetails siteDetails) {
        this.siteDetails = siteDetails;
    }


    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("SiteDetailsResponse [");
        // Null details are left out entirely rather than printed as siteDetails=null.
        if (siteDetails != null) {
            builder.append("siteDetails=");
            builder.append(siteDetails);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
