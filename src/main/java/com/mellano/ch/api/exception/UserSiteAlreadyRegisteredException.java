/*
 * Signals that a user already has a registered user site for a given site id, under the
 * USER_SITE_ALREADY_REGISTERED code.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

public class UserSiteAlreadyRegisteredException extends CHException {

	private static final long serialVersionUID = 1L;
	private static final String MSG = "User site for user {0} and siteId {1} already registered";

	public UserSiteAlreadyRegisteredException() {
		super(CHFaults.USER_SITE_ALREADY_REGISTERED);
	}

	/**
	 * @param username
	 * @param siteId
	 */
	public UserSiteAlreadyRegisteredException(String username, Id siteId) {
		// The username fills {0} and the string form of the site id fills {1}.
		super(CHFaults.USER_SITE_ALREADY_REGISTERED, MessageFormat.format(MSG, username, siteId));
	}

}
