/*
 * Carries a user's profile back to the mobile client as plain fields with no logic. Some fields
 * can only be written here (the ids and the user type), while locale can only be read, so which
 * side fills each one depends on the code that uses this class.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.Title;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.UserType;

import java.io.Serializable;
import java.util.List;

/**
 * The logged in user's own details. userCode is the security panel user code id, null when the
 * user has none; the two authorisations are null when never answered.
 */
public class UserPersonalDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * userId and customerId are primitive longs with setters only, so they read as 0 in any
	 * serialized form when left unset.
	 */
	private long userId;
	private long customerId;
	private String userName;
	private Title title;
	private String firstName;
	private String lastName;
	private String email;
	private String phone;
	/**
	 * Locale is a plain string with a getter but no setter here, unlike User, whose userLocale has
	 * both; a new instance reports null.
	 */
	private String locale;
	private Integer userCode;
	private String ivrSecret;
	/**
	 * The user type can be set but has no getter in this class.
	 */
	private UserType userType;
	private UserStatus status;
	/**
	 * Permissions are stored and returned as the same list, so callers share it; null and an empty
	 * list stay distinct.
	 */
	private List<CustomerPermissions> permissions;
	/**
	 * User has three consent flags, but this class carries only location sharing and marketing;
	 * acceptance of terms and of the privacy policy is not part of it.
	 */
	private Boolean authorizeLocationSharing;
	private Boolean authorizeMarketingMessage;
	/**
	 * The site list is kept by reference through the getter and setter, so any change to it is
	 * seen by every holder.
	 */
	private List<UserSite> otherUserSites;

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setCustomerId(long customerId) {
		this.customerId = customerId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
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

	public String getLocale() {
		return locale;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public String getIvrSecret() {
		return ivrSecret;
	}

	public void setIvrSecret(String ivrSecret) {
		this.ivrSecret = ivrSecret;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	public UserStatus getStatus() {
		return status;
	}

	public void setStatus(UserStatus status) {
		this.status = status;
	}

	public List<CustomerPermissions> getPermissions() {
		return permissions;
	}

	public void setPermissions(List<CustomerPermissions> permissions) {
		this.permissions = permissions;
	}

	public Boolean getAuthorizeLocationSharing() {
		return authorizeLocationSharing;
	}

	public void setAuthorizeLocationSharing(Boolean authorizeLocationSharing) {
		this.authorizeLocationSharing = authorizeLocationSharing;
	}

	public Boolean getAuthorizeMarketingMessage() {
		return authorizeMarketingMessage;
	}

	public void setAuthorizeMarketingMessage(Boolean authorizeMarketingMessage) {
		this.authorizeMarketingMessage = authorizeMarketingMessage;
	}

	public List<UserSite> getOtherUserSites() {
		return otherUserSites;
	}

	public void setOtherUserSites(List<UserSite> otherUserSites) {
		this.otherUserSites = otherUserSites;
	}
}
