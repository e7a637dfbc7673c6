/*
 * Response that carries home devices grouped per vertical as VerticalDevices of HomeDevice. Its
 * constructors match the base response's empty and success/fault forms.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.HomeDevice;

import java.util.List;

public class UIRelatedHomeDevicesResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 5420666257968444791L;


    /**
     * Stays null until setVerticalDevices supplies the list. The getter returns the same list
     * reference that was stored.
     */
    private List<VerticalDevices<HomeDevice>> verticalsDevices = null;

    public UIRelatedHomeDevicesResponse() {
        super();
    }

    public UIRelatedHomeDevicesResponse(boolean success, String faultCode, String faultDescription) {
        super(success, faultCode, faultDescription);
    }

    /**
     * @return the verticalsDevices
     */
    public List<VerticalDevices<HomeDevice>> getVerticalsDevices() {
        return this.verticalsDevices;
    }

    public void setVerticalDevices(final List<VerticalDevices<HomeDevice>> verticalsDevices) {
        this.verticalsDevices = verticalsDevices;
    }

    @Override
    public String toString() {
        // Each VerticalDevices in the list may assemble its dashboard groups while it is being
        // printed, since its toString goes through its getter.
        return "UIRelatedDevicesResponse [verticalsDevices=" + verticalsDevices + ", " + super.toString() + "]";
    }

}
