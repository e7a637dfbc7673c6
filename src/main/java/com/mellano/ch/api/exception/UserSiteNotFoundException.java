/*
 * Signals that a user site could not be found, under the USER_SITE_NOT_FOUND code. The
 * constructors cover lookup by user-site id, by username and site id, or by username and site
 * reference, and one takes a message written by the caller.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

public class UserSiteNotFoundException extends CHException {

	private static final String MSG = "User site : {0} is not found";
	private static final String MSG2 = "User site is not found for username: {0} and site Id : {1}";
	private static final String MSG3 = "User site is not found for username: {0} and site reference : {1}";
	private static final long serialVersionUID = 1L;

	public UserSiteNotFoundException() {
		super(CHFaults.USER_SITE_NOT_FOUND);
	}

	/**
	 * @param userSiteId
	 */
	public UserSiteNotFoundException(Id userSiteId) {
		super(CHFaults.USER_SITE_NOT_FOUND, MessageFormat.format(MSG, userSiteId));
	}

	/**
	 * @param message
	 */
	public UserSiteNotFoundException(String message) {
		// The message is used as given and is not run through a template.
		super(CHFaults.USER_SITE_NOT_FOUND, message);
	}
	
	/**
	 * @param userName
	 * @param siteId
	 */
	public UserSiteNotFoundException(String userName, Id siteId) {
		// The username fills {0}, and the site id fills {1} through its string form.
		super(CHFaults.USER_SITE_NOT_FOUND, MessageFormat.format(MSG2, userName, siteId));
	}

	/**
	 * @param userName
	 * @param siteId
	 * @param siteReference
	 */
	public UserSiteNotFoundException(String userName, Id siteId, String siteReference) {
		// Only userName and siteReference go into the text, filling {0} and {1} of MSG3.
		super(CHFaults.USER_SITE_NOT_FOUND, MessageFormat.format(MSG3, userName, siteReference));
	}
}
