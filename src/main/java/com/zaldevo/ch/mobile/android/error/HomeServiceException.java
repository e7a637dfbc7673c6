/*
 * Checked exception that copies the fault code and fault description out of a home-service
 * response when it is built, and exposes them through getters and a combined message.
 */
package com.zaldevo.ch.mobile.android.error;

import com.mellano.ch.mobile.api.model.response.MobileHomeServiceResponse;

public final class HomeServiceException extends Exception {

    private String faultCode;

    private String faultDescription;

    public HomeServiceException(final MobileHomeServiceResponse response) {
        this.faultCode = response.getFaultCode();
        this.faultDescription = response.getFaultDescription();
    }

    public final String getFaultCode() {
        return faultCode;
    }

    public final String getFaultDescription() {
        return faultDescription;
    }

    @Override
    public final String getMessage() {
        // For example, code "E1" and description "Timeout" give "Error E1: Timeout"; a null field
        // is rendered as the text "null" by string concatenation.
        return "Error " + faultCode + ": " + faultDescription;
    }
}
