/*
 * Signals that a user already holds the largest allowed number of user sites, under the
 * USER_REACHED_MAX_USER_SITES code.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

public class UserReachedMaxUserSitesNumberException extends CHException {

	private static final long serialVersionUID = 1L;

	private static final String MSG = "User {0} has reached the maximum allowable number of user sites";

	public UserReachedMaxUserSitesNumberException() {
		super(CHFaults.USER_REACHED_MAX_USER_SITES);
	}

	/**
	 * @param username
	 */
	public UserReachedMaxUserSitesNumberException(String username) {
		// The username fills {0}, so "user1" gives "User user1 has reached the maximum allowable
		// number of user sites".
		super(CHFaults.USER_REACHED_MAX_USER_SITES, MessageFormat.format(MSG, username));
	}

}
