/*
 * Response that carries customer devices grouped per vertical, each group a VerticalDevices whose
 * dashboard list is assembled lazily. The two constructors mirror the base response's no-argument
 * and success/fault forms.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.CustomerDevice;

import java.util.List;

public class UIRelatedDevicesResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 5420666257968444791L;


    /**
     * Null until setVerticalDevices is called, so no vertical list is present by default.
     */
    private List<VerticalDevices<CustomerDevice>> verticalsDevices = null;

    public UIRelatedDevicesResponse() {
        super();
    }

    public UIRelatedDevicesResponse(boolean success, String faultCode, String faultDescription) {
        super(success, faultCode, faultDescription);
    }

    /**
     * @return the verticalsDevices
     */
    public List<VerticalDevices<CustomerDevice>> getVerticalsDevices() {
        return this.verticalsDevices;
    }

    public void setVerticalDevices(final List<VerticalDevices<CustomerDevice>> verticalsDevices) {
        this.verticalsDevices = verticalsDevices;
    }

    @Override
    public String toString() {
        // Printing the list calls toString on each VerticalDevices, which may build its dashboard
        // list as a side effect.
        return "UIRelatedDevicesResponse [verticalsDevices=" + verticalsDevices + ", " + super.toString() + "]";
    }

}
