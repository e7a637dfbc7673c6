/*
 * Checked exception for a site reference that already exists; the reference is placed into the
 * MessageFormat pattern, so "S1" yields "Site : S1 already exist".
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

public class SiteAlreadyExistException extends CHException {
	
	private static final String MSG = "Site : {0} already exist";

	private static final long serialVersionUID = 1L;
	
    public SiteAlreadyExistException() {
        super(CHFaults.SITE_ALREADY_EXIST);
    }

    public SiteAlreadyExistException(String siteReference) {
        super(CHFaults.SITE_ALREADY_EXIST, MessageFormat.format(MSG, siteReference));
    }
}
