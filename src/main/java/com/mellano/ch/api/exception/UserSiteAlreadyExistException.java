/*
 * Reports a duplicate user site under the USER_SITE_ALREADY_EXIST code, with one message template
 * per constructor: by user-site id, by email plus site id, or by email plus a clashing
 * personal-details field. Only the field constructor records which field clashed, and callers read
 * it back through getPersonalDetailsField.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

public class UserSiteAlreadyExistException extends CHException {

	private static final String MSG = "User site : {0} already exist";
	private static final String MSG2 = "User site already exist for email {0} and site Id : {1}";
	private static final String MSG3 = "User site already exist for email {0} with different {1}";
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null unless the email-and-field constructor or the setter assigns it.
	 */
	PersonalDetailsField personalDetailsField = null;

	public UserSiteAlreadyExistException() {
		super(CHFaults.USER_SITE_ALREADY_EXIST);
	}

	/**
	 * @param userSiteId
	 */
	public UserSiteAlreadyExistException(Id userSiteId) {
		super(CHFaults.USER_SITE_ALREADY_EXIST, MessageFormat.format(MSG, userSiteId));
	}

	/**
	 * @param email
	 * @param field
	 */
	public UserSiteAlreadyExistException(String email, PersonalDetailsField field) {
		// field must be non-null because its display name is read while the message is built;
		// PHONE, for example, ends the text with "with different phone number".
		super(CHFaults.USER_SITE_ALREADY_EXIST, MessageFormat.format(MSG3 ,email,field.getDisplayName()));
		this.personalDetailsField = field;
	}

	/**
	 * @param email
	 * @param siteId
	 */
	public UserSiteAlreadyExistException(String email, Id siteId) {
		super(CHFaults.USER_SITE_ALREADY_EXIST, MessageFormat.format(MSG2 ,email,siteId));
	}

	public PersonalDetailsField getPersonalDetailsField() {
		return personalDetailsField;
	}

	public void setPersonalDetailsField(PersonalDetailsField personalDetailsField) {
		this.personalDetailsField = personalDetailsField;
	}

	/**
	 * Personal-details fields whose display names fill {1} of MSG3.
	 */
	public enum PersonalDetailsField{
		
		FIRST_NAME("first name"),
		LAST_NAME("last name"),
		PHONE("phone number");
		
		private String displayName;

		private PersonalDetailsField(String displayName) {
			this.displayName = displayName;
		}

		public String getDisplayName() {
			return displayName;
		}
		
	}
}
