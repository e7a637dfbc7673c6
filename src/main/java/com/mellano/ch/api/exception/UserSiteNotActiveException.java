/*
 * Signals that a user site is inactive, under the USER_SITE_NOT_ACTIVE code.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

public class UserSiteNotActiveException extends CHException {

	private static final String MSG = "User site {0} is not active";
	private static final long serialVersionUID = 1L;

	public UserSiteNotActiveException() {
		super(CHFaults.USER_SITE_NOT_ACTIVE);
	}

	/**
	 * @param userSiteId
	 */
	public UserSiteNotActiveException(long userSiteId) {
		// MessageFormat formats the long as a number, so with an English locale 12345 shows as
		// 12,345.
		super(CHFaults.USER_SITE_NOT_ACTIVE, MessageFormat.format(MSG, userSiteId));
	}

}
