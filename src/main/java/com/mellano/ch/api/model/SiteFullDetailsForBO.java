/*
 * Extends the site detail model with gateway details and an invoice list, under the localization
 * entity id "SiteFullDetails", the name of its parent class. Both added fields start null and are
 * stored by reference.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableEntity;

import java.util.List;

@LocalizableEntity(id = "SiteFullDetails")
public class SiteFullDetailsForBO extends SiteFullDetails {

    private static final long    serialVersionUID = -2534431441223803039L;

    private SiteGatewayDetails   gatewayDetails;

    private List<Invoice>        invoices;

    /**
     * Keeps the caller's list itself, so later changes to that list show through getInvoices.
     */
    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
    }

    public List<Invoice> getInvoices() {
        return this.invoices;
    }

    public void setGatewayDetails(SiteGatewayDetails gatewayDetails) {
        this.gatewayDetails = gatewayDetails;
    }

    public SiteGatewayDetails getGatewayDetails() {
        return this.gatewayDetails;
    }

    @Override
    public String toString() {
        // Null fields are skipped, and the parent's toString is nested last inside the brackets.
        StringBuilder builder = new StringBuilder();
        builder.append("SiteFullDetailsForBO [");
        if (invoices != null) {
            builder.append("invoices=");
            builder.append(invoices);
            builder.append(", ");
        }
        if (gatewayDetails != null) {
            builder.append("gatewayDetails=");
            builder.append(gatewayDetails);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
    
}
