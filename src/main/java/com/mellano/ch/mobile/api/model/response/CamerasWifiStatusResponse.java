/*
 * Carries a list of WifiStatusDetails entries alongside the success and fault fields inherited
 * from MobileHomeServiceResponse. In XML, each entry becomes a wifiStatusDetails element inside
 * one wifiStatusDetailsList wrapper.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.WifiStatusDetails;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class CamerasWifiStatusResponse extends MobileHomeServiceResponse {
    private static final long serialVersionUID = 1L;

    /**
     * The wrapper annotation groups every list item under a single wifiStatusDetailsList element,
     * and a null list writes no wrapper at all.
     */
    @XmlElement(name = "wifiStatusDetails")
    @XmlElementWrapper(name = "wifiStatusDetailsList")
    private List<WifiStatusDetails> wifiStatusDetails;

    public List<WifiStatusDetails> getWifiStatusDetails() {
        return wifiStatusDetails;
    }

    public void setWifiStatusDetails(List<WifiStatusDetails> wifiStatusDetails) {
        this.wifiStatusDetails = wifiStatusDetails;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CamerasWifiStatusResponse [");
        // The field label is skipped when the list is null, so an unset response prints
        // "CamerasWifiStatusResponse [" followed directly by the parent's text.
        if (wifiStatusDetails != null) {
            builder.append("wifiStatusDetails=");
            builder.append(wifiStatusDetails);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
