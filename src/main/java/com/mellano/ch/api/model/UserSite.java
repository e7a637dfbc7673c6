/*
 * Ties a user to a site: it extends User with the site, per-site permissions, preferences, a panel
 * user code, IVR data, a registration PIN and the site-level ID, status, type and creation date.
 * Several constructors call the no-argument parent constructor and then fill different subsets of
 * these fields through setters. The copy constructor builds fresh collections and copies of the
 * site and user code. The IVR getters substitute defaults when unset, and toString prints only
 * non-null fields followed by the parent's text.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.UserType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSite extends User {

	private static final long serialVersionUID = -6269888756217206765L;

	private Date userSiteCreationDate;
	/**
	 * Both collections start empty, but their setters accept null; addUserPreference rebuilds the
	 * map in that case.
	 */
	private List<CustomerPermissions> permissions = new ArrayList<CustomerPermissions>();
	private Map<String, String> userPreferences = new HashMap<String, String>();
	private Boolean authorizeLocationSharing;
	private Integer ivrAttempts;
	private String ivrSecret;
	private Date ivrUpdateDate;
	private String registrationPINCode;
	private Site site;
	private SecurityPanelUserCode userCode;
	private Id userSiteId;
	private UserStatus userSiteStatus;
	private UserType userType;

	public UserSite() {
		super();
	}

	/**
	 * Passes every value straight to the matching parent constructor; none of the site-level
	 * fields are set.
	 */
	public UserSite(Title title, String firstName, String middleName,
			String lastName, String username, String phone, String email,
			List<String> roles, String userLocale, int birthDay, int birthMonth, int birthYears) {
		super(title, firstName, middleName, lastName, username, phone, email,
				roles, userLocale,birthDay, birthMonth, birthYears);
	}

	/**
	 * Sets the name and contact fields through the parent's setters; username and birth date are
	 * not set here.
	 */
	public UserSite(Title title, String firstName, String middleName,
			String lastName, String phone, String email, List<String> roles,
			String userLocale) {
		super();
		setTitle(title);
		setFirstName(firstName);
		setMiddleName(middleName);
		setLastName(lastName);
		setPhone(phone);
		setEmail(email);
		setRoles(roles);
		setUserLocale(userLocale);
	}

	public UserSite(Title title, String firstName, String middleName,
			String lastName, String phone, String email, List<String> roles,
			String userLocale,String registrationPINCode) {
		super();
		setTitle(title);
		setFirstName(firstName);
		setMiddleName(middleName);
		setLastName(lastName);
		setPhone(phone);
		setEmail(email);
		setRoles(roles);
		setUserLocale(userLocale);
		setRegistrationPINCode(registrationPINCode);
	}

	public UserSite(User user) {
		super(user);
	}

	/**
	 * Only email and phone are set on the person; the name fields are not touched.
	 */
	public UserSite(String email, String phone, List<CustomerPermissions> permissions,
			SecurityPanelUserCode userCode, UserType userType, String registrationPINCode) {
		super();
		setPhone(phone);
		setEmail(email);
		setPermissions(permissions);
		setUserCode(userCode);
		setUserType(userType);
		setRegistrationPINCode(registrationPINCode);
	}

	/**
	 * Like the email-and-phone variant, but also sets roles and leaves the registration PIN unset.
	 */
	public UserSite(String email, String phone, List<String> roles,
			List<CustomerPermissions> permissions, SecurityPanelUserCode userCode,
			UserType userType ) {
		super();
		setEmail(email);
		setPhone(phone);
		setRoles(roles);
		setPermissions(permissions);
		setUserCode(userCode);
		setUserType(userType);
	}

	public UserSite(String email, List<CustomerPermissions> permissions,
			SecurityPanelUserCode userCode, UserType userType, String registrationPINCode) {
		super();
		setEmail(email);
		setPermissions(permissions);
		setUserCode(userCode);
		setUserType(userType);
		setRegistrationPINCode(registrationPINCode);
	}

	/**
	 * Permissions and preferences are copied into new collections when non-null, so adding or
	 * removing entries on the copy leaves the source's collections unchanged; the user code is
	 * rebuilt through its own copy constructor only when non-null.
	 */
	public UserSite(UserSite userSite) {
		super(userSite);
		this.authorizeLocationSharing = userSite.authorizeLocationSharing;
		this.ivrAttempts = userSite.ivrAttempts;
		this.ivrSecret = userSite.ivrSecret;
		this.ivrUpdateDate = userSite.ivrUpdateDate;
		if (userSite.permissions != null)
			this.permissions = new ArrayList<CustomerPermissions>(
					userSite.permissions);
		this.registrationPINCode = userSite.registrationPINCode;
		this.site = new Site(userSite.getSite());
		if (userSite.userCode != null)
			this.userCode = new SecurityPanelUserCode(userSite.userCode);
		if (userSite.userPreferences != null)
			this.userPreferences = new HashMap<String, String>(
					userSite.userPreferences);
		// userSiteCreationDate is not copied, so it starts null on the copy.
		this.userSiteId = userSite.getUserSiteId();
		this.userSiteStatus = userSite.userSiteStatus;
		this.userType = userSite.userType;
	}

	/**
	 * Returns the creation date held by the parent User, which is separate from
	 * userSiteCreationDate.
	 */
	public Date getUserCreationDate() {
		return super.getCreationDate();
	}
	
	public Date getUserSiteCreationDate() {
		return userSiteCreationDate;
	}

	public void setUserSiteCreationDate(Date creationDate) { this.userSiteCreationDate = creationDate; }

	public Id getUserSiteId() {
		return userSiteId;
	}

	public void setUserSiteId(Id userSiteId) {
		this.userSiteId = userSiteId;
	}

	/**
	 * Stores the preference's value under its key; a second preference with the same key replaces
	 * the earlier value.
	 */
	public void addUserPreference(UserPreference userPreference) {
		if (userPreferences == null)
			userPreferences = new HashMap<String, String>();
		userPreferences.put(userPreference.getKey(), userPreference.getValue());
	}

	public Map<String, String> getUserPreferences() {
		return userPreferences;
	}

	public void setUserPreferences(Map<String, String> userPreferences) {
		this.userPreferences = userPreferences;
	}

	public UserType getUserType() {
		return userType;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	public UserStatus getUserSiteStatus() {
		return userSiteStatus;
	}

	public void setUserSiteStatus(UserStatus userSiteStatus) {
		this.userSiteStatus = userSiteStatus;
	}

	public Site getSite() {
		return site;
	}

	public void setSite(Site site) {
		this.site = site;
	}

	public List<CustomerPermissions> getPermissions() {
		return permissions;
	}

	public void setPermissions(List<CustomerPermissions> permissions) {
		this.permissions = permissions;
	}

	public SecurityPanelUserCode getUserCode() {
		return userCode;
	}

	public void setUserCode(SecurityPanelUserCode userCode) {
		this.userCode = userCode;
	}

	public String getIvrSecret() {
		return ivrSecret;
	}

	public void setIvrSecret(String ivrSecret) {
		this.ivrSecret = ivrSecret;
	}
	
	public Date getIvrUpdateDate() {
		// An unset date reads as the current time, created fresh on each call, while the field
		// itself stays null.
		return null == this.ivrUpdateDate ? new Date() : this.ivrUpdateDate;
	}

	public void setIvrUpdateDate(Date ivrUpdateDate) {
		this.ivrUpdateDate = ivrUpdateDate;
	}
	
	public Integer getIvrAttempts() {
		// An unset count reads as 0, so callers get a number rather than null.
		return null == this.ivrAttempts ? 0 : this.ivrAttempts;
	}

	public void setIvrAttempts(Integer ivrAttempts) {
		this.ivrAttempts = ivrAttempts;
	}
	
	public Boolean getAuthorizeLocationSharing() {
		return this.authorizeLocationSharing;
	}

	public void setAuthorizeLocationSharing(Boolean AuthorizeLocationSharing) {
		this.authorizeLocationSharing = AuthorizeLocationSharing;
	}

	public String getRegistrationPINCode() {
		return registrationPINCode;
	}

	public void setRegistrationPINCode(String registrationPINCode) {
		this.registrationPINCode = registrationPINCode;
	}

	@Override
	public String toString() {
		// Each non-null field is printed followed by a comma and a space, and the parent's text
		// closes the list; a fresh instance with only userSiteId set prints userSiteId, then
		// permissions=[] and userPreferences={} from the initial empty collections, then the
		// parent's text and the closing bracket. userSiteCreationDate is never printed.
		StringBuilder builder = new StringBuilder();
		builder.append("UserSite [");
		if (userSiteId != null)
			builder.append("userSiteId=").append(userSiteId).append(", ");
		if (userType != null)
			builder.append("userType=").append(userType).append(", ");
		if (userSiteStatus != null)
			builder.append("userSiteStatus=").append(userSiteStatus)
					.append(", ");
		if (site != null)
			builder.append("site=").append(site).append(", ");
		if (permissions != null)
			builder.append("permissions=").append(permissions).append(", ");
		if (userCode != null)
			builder.append("userCode=").append(userCode).append(", ");
		if (ivrSecret != null)
			builder.append("ivrSecret=").append(ivrSecret).append(", ");
		if (authorizeLocationSharing != null)
			builder.append("authorizeLocationSharing=").append(authorizeLocationSharing).append(", ");
		if (registrationPINCode != null)
			builder.append("registrationPINCode=").append(registrationPINCode).append(", ");
		if (ivrUpdateDate != null)
			builder.append("ivrUpdateDate=").append(ivrUpdateDate).append(", ");
		if (ivrAttempts != null)
			builder.append("ivrAttempts=").append(ivrAttempts).append(", ");
		if (userPreferences != null)
			builder.append("userPreferences=").append(userPreferences)
					.append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
