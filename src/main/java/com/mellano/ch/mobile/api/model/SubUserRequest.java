/*
 * Collects a sub user's data for a request as plain fields set one at a time, with no checks,
 * defaults or equality. Identity and contact fields are strings, the user code is optional, and
 * permissions and notification targets travel as lists that are passed through unchanged.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.CustomerPermissions;

import java.io.Serializable;
import java.util.List;

/**
 * A sub user of a site: identity, contact, security panel user code, permissions and the
 * notification targets of the user.
 */
public class SubUserRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;
	private String firstName;
	private String lastName;
	private String email;
	private String phone;
	/**
	 * userCode is an Integer, so a request can leave it null, which is distinct from a code of 0.
	 */
	private Integer userCode;
	/**
	 * Both lists are stored and returned by reference, not copied, so a caller changing the list
	 * it passed in also changes this request; a null list and an empty list remain different.
	 */
	private List<CustomerPermissions> permissions;
	private List<NotificationTarget> notificationTargets;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public List<CustomerPermissions> getPermissions() {
		return permissions;
	}

	public void setPermissions(List<CustomerPermissions> permissions) {
		this.permissions = permissions;
	}

	public List<NotificationTarget> getNotificationTargets() {
		return notificationTargets;
	}

	public void setNotificationTargets(List<NotificationTarget> notificationTargets) {
		this.notificationTargets = notificationTargets;
	}
}
