/*
 * Signals a refused user status change under the USER_STATUS_CHANGE_ERROR code. The message holds
 * either a free-text reason or the username with the requested and current statuses.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.enums.UserStatus;

import java.text.MessageFormat;

public class UserStatusChangeException extends CHException {

	private static final String MSG = "User status cannot be changed, because {0}";
	private static final String MSG2 = "User {0} status cannot be changed to {1}, because current status is {2}";
	private static final long serialVersionUID = 1L;

	public UserStatusChangeException() {
		super(CHFaults.USER_STATUS_CHANGE_ERROR);
	}

	/**
	 * @param message
	 */
	public UserStatusChangeException(String message) {
		// The reason is wrapped in a template, so "account locked" becomes "User status cannot be
		// changed, because account locked".
		super(CHFaults.USER_STATUS_CHANGE_ERROR, MessageFormat.format(MSG, message));
	}


	/**
	 * @param username
	 * @param newStatus
	 * @param currentStatus
	 */
	public UserStatusChangeException(String username, UserStatus newStatus, UserStatus currentStatus) {
		// The two statuses appear through their string forms in {1} and {2}.
		super(CHFaults.USER_STATUS_CHANGE_ERROR, MessageFormat.format(MSG2, username, newStatus, currentStatus));
	}

}
