/*
 * Carries the old and new password of a password change. Both are write-only here, and this class
 * neither compares nor checks them.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

public class ChangePasswordRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String oldPassword;
	private String newPassword;

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
