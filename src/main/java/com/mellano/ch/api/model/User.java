/*
 * Holds one user account as plain fields filled by constructors or setters, with no checks on any
 * value. There are three constructors: an empty one, one taking the profile fields, and a copy
 * constructor. equals and hashCode both use every field. toString prints only the identity and
 * contact fields.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.UserStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A user account: identity, contact details, roles, locale, birth date, status and the consents
 * the user gave.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private Id userId;
	private Title title;
	private String firstName;
	private String middleName;
	private String lastName;
	private String userName;
	private String phone;
	private String email;
	private List<String> roles;
	private String userLocale;
	/**
	 * The birth date is kept as three separate ints, which stay 0 unless set by the profile or
	 * copy constructor, since this class has no setters for them.
	 */
	private int birthDay;
	private int birthMonth;
	private int birthYear;
	/**
	 * No setter or constructor parameter sets creationDate; only the copy constructor takes it
	 * over from its source, so on other new instances it is null.
	 */
	private Date creationDate;
	private UserStatus status;
	/**
	 * The consent flags are Boolean, so null is a third state apart from true and false, and
	 * equals and hashCode keep all three apart.
	 */
	private Boolean acceptTermsConditions;
	private Boolean approvePrivatePolicy;
	private Boolean authorizeMarketingMessage;

	public User() {
	}

	/**
	 * Leaves userId, creationDate, status and the three consent flags null. The roles list is
	 * stored as given, not copied, so later changes by the caller show through here.
	 */
	public User(Title title, String firstName, String middleName, String lastName, String userName, String phone,
			String email, List<String> roles, String userLocale, int birthDay, int birthMonth, int birthYear) {
		this.title = title;
		this.firstName = firstName;
		this.middleName = middleName;
		this.lastName = lastName;
		this.userName = userName;
		this.phone = phone;
		this.email = email;
		this.roles = roles;
		this.userLocale = userLocale;
		this.birthDay = birthDay;
		this.birthMonth = birthMonth;
		this.birthYear = birthYear;
	}

	/**
	 * Copy constructor. The roles go into a new list; the Id, Title and Date are shared.
	 */
	public User(User user) {
		this.userId = user.userId;
		this.title = user.title;
		this.firstName = user.firstName;
		this.middleName = user.middleName;
		this.lastName = user.lastName;
		this.userName = user.userName;
		this.phone = user.phone;
		this.email = user.email;
		// A null roles list stays null in the copy rather than becoming an empty list.
		if (user.roles != null)
			this.roles = new ArrayList<String>(user.roles);
		this.userLocale = user.userLocale;
		this.birthDay = user.birthDay;
		this.birthMonth = user.birthMonth;
		this.birthYear = user.birthYear;
		this.creationDate = user.creationDate;
		this.status = user.status;
		this.acceptTermsConditions = user.acceptTermsConditions;
		this.approvePrivatePolicy = user.approvePrivatePolicy;
		this.authorizeMarketingMessage = user.authorizeMarketingMessage;
	}

	public Id getUserId() {
		return userId;
	}

	public void setUserId(Id userId) {
		this.userId = userId;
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

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Stores the caller's list itself; unlike the copy constructor, it takes no copy.
	 */
	public void setRoles(List<String> roles) {
		this.roles = roles;
	}

	public String getUserLocale() {
		return userLocale;
	}

	public void setUserLocale(String userLocale) {
		this.userLocale = userLocale;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public UserStatus getStatus() {
		return status;
	}

	public void setStatus(UserStatus status) {
		this.status = status;
	}

	public Boolean getAcceptTermsConditions() {
		return acceptTermsConditions;
	}

	public void setAcceptTermsConditions(Boolean acceptTermsConditions) {
		this.acceptTermsConditions = acceptTermsConditions;
	}

	public Boolean getApprovePrivatePolicy() {
		return approvePrivatePolicy;
	}

	public void setApprovePrivatePolicy(Boolean approvePrivatePolicy) {
		this.approvePrivatePolicy = approvePrivatePolicy;
	}

	public Boolean getAuthorizeMarketingMessage() {
		return authorizeMarketingMessage;
	}

	public void setAuthorizeMarketingMessage(Boolean authorizeMarketingMessage) {
		this.authorizeMarketingMessage = authorizeMarketingMessage;
	}

	/**
	 * Hashes every field to match equals, so a User kept as a hash set element or map key must not
	 * be changed while stored, or lookups will miss it.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(userId, title, firstName, middleName, lastName, userName, phone, email, roles, userLocale,
				birthDay, birthMonth, birthYear, creationDate, status, acceptTermsConditions, approvePrivatePolicy,
				authorizeMarketingMessage);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals a plain User, even with identical fields.
		if (obj == null || getClass() != obj.getClass())
			return false;
		User other = (User) obj;
		// Roles compare as lists, so the same roles in a different order make two users unequal. A
		// copy equals its source, because the Id, Title and Date are shared references and the
		// roles copy holds the same elements in the same order.
		return Objects.equals(userId, other.userId) && Objects.equals(title, other.title)
				&& Objects.equals(firstName, other.firstName) && Objects.equals(middleName, other.middleName)
				&& Objects.equals(lastName, other.lastName) && Objects.equals(userName, other.userName)
				&& Objects.equals(phone, other.phone) && Objects.equals(email, other.email)
				&& Objects.equals(roles, other.roles) && Objects.equals(userLocale, other.userLocale)
				&& birthDay == other.birthDay && birthMonth == other.birthMonth && birthYear == other.birthYear
				&& Objects.equals(creationDate, other.creationDate) && status == other.status
				&& Objects.equals(acceptTermsConditions, other.acceptTermsConditions)
				&& Objects.equals(approvePrivatePolicy, other.approvePrivatePolicy)
				&& Objects.equals(authorizeMarketingMessage, other.authorizeMarketingMessage);
	}

	/**
	 * Title, middle name, roles, locale, birth date, creation date and the consent flags are left
	 * out of the printed form.
	 */
	@Override
	public String toString() {
		return "User [userId=" + userId + ", userName=" + userName + ", firstName=" + firstName + ", lastName="
				+ lastName + ", email=" + email + ", phone=" + phone + ", status=" + status + "]";
	}
}
