package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * This exception indicates that given country code is not found
 * 
 */
@WebFault
public class CountryCodeNotFoundException extends CHException {

    private static final long serialVersionUID = 1L;

    public CountryCodeNotFoundException() {
        super(CHFaults.COUNTRY_CODE_NOT_FOUND);
    }

    /**
     * The text is used as the message unchanged, with no formatting applied.
     */
    public CountryCodeNotFoundException(String message) {
        super(CHFaults.COUNTRY_CODE_NOT_FOUND, message);
    }

}
