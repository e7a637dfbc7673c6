/*
 * Checked exception raised when a site can take no more user sites; the site Id is written into
 * the message through MessageFormat, which uses the Id's toString, or the text "null" when it is
 * null.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

public class SiteReachedMaxUserSitesNumberException extends CHException {
	
	private static final String MSG = "Site with id : {0} has reached the maximum allowable number of user sites";
	private static final long serialVersionUID = 1L;
	
    public SiteReachedMaxUserSitesNumberException() {
        super(CHFaults.SITE_REACHED_MAX_USER_SITES);
    }

    public SiteReachedMaxUserSitesNumberException(Id siteId) {
        super(CHFaults.SITE_REACHED_MAX_USER_SITES, MessageFormat.format(MSG, siteId));
    }
}
