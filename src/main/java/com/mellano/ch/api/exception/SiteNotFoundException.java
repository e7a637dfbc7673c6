/*
 * Checked exception for a missing site, identified either by a string reference or by an Id; both
 * forms fill the same pattern.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

/**
 * This exception indicates that Site was not found
 * 
 */
public class SiteNotFoundException extends CHException  {
	
	private static final String MSG = "Site {0} does not exist";

    private static final long serialVersionUID = 1L;
    
    public SiteNotFoundException() {
        super(CHFaults.SITE_NOT_FOUND);
    }

    public SiteNotFoundException(String siteRef) {
        super(CHFaults.SITE_NOT_FOUND, MessageFormat.format(MSG, siteRef));
    }
    
    /**
     * The Id is rendered by MessageFormat through its toString; a bare null argument would match
     * both one-argument constructors, so it must be cast to String or Id.
     */
    public SiteNotFoundException(Id siteId) {
        super(CHFaults.SITE_NOT_FOUND,  MessageFormat.format(MSG, siteId));
    }
}
