/*
 * Extends UserSiteDetails with a patient's personal and contact details, body measurements,
 * consent flags and an external id with its type. It overrides getStatus and setStatus so that
 * both use the status field declared here. toString prints the local fields and then the
 * superclass's text. The other accessors store and return values unchanged.
 */
package com.mellano.ch.api.model.health;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.UserSiteDetails;
import com.mellano.ch.api.model.enums.Gender;
import com.mellano.ch.api.model.enums.UserExternalIDType;
import com.mellano.ch.api.model.enums.UserStatus;

import java.util.Date;

public class PatientProfile extends UserSiteDetails {

	private static final long serialVersionUID = 1L;

	/**
	 * The external id and patientExternalIdType are set separately, and nothing here keeps them
	 * consistent.
	 */
	private String patientExternalId;
	private UserExternalIDType patientExternalIdType;
	private String socialSecurityNumber;
	private Date birthdayDate;
	private Gender gender;
	private String secondaryPhone;
	/**
	 * Weight and height are boxed Floats, so each can be null when not recorded. No unit or range
	 * is enforced.
	 */
	private Float weight;
	private Float height;
	/**
	 * The three permission flags start as true, so a new profile allows email, SMS and viewing of
	 * its own data until a setter turns one off.
	 */
	private boolean permissionToSendEmail = true;
	private boolean permissionToSendSMS = true;
	private boolean allowedToViewOwnData = true;
	/**
	 * Through dynamic dispatch, code that calls getStatus or setStatus on a PatientProfile via a
	 * UserSiteDetails reference reads and writes this field.
	 */
	private UserStatus status;
	private String fax;
	/**
	 * An id kept on this subclass alongside whatever UserSiteDetails holds. It is printed first in
	 * toString.
	 */
	private Id id;
	/**
	 * A single free-form String. Any structure inside it is left to callers.
	 */
	private String devices;

	public void setId(Id id) {
		this.id = id;
	}

	public Id getId() {
		return id;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getPatientExternalId() {
		return patientExternalId;
	}

	public void setPatientExternalId(String patientExternalId) {
		this.patientExternalId = patientExternalId;
	}

	public UserExternalIDType getPatientExternalIdType() {
		return patientExternalIdType;
	}

	public void setPatientExternalIdType(UserExternalIDType patientExternalIdType) {
		this.patientExternalIdType = patientExternalIdType;
	}

	public String getSocialSecurityNumber() {
		return socialSecurityNumber;
	}

	public void setSocialSecurityNumber(String socialSecurityNumber) {
		this.socialSecurityNumber = socialSecurityNumber;
	}

	public Date getBirthdayDate() {
		return birthdayDate;
	}

	public void setBirthdayDate(Date birthdayDate) {
		this.birthdayDate = birthdayDate;
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public String getSecondaryPhone() {
		return secondaryPhone;
	}

	public void setSecondaryPhone(String secondaryPhone) {
		this.secondaryPhone = secondaryPhone;
	}

	public Float getWeight() {
		return weight;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}

	public Float getHeight() {
		return height;
	}

	public void setHeight(Float height) {
		this.height = height;
	}

	public boolean isPermissionToSendEmail() {
		return permissionToSendEmail;
	}

	public void setPermissionToSendEmail(boolean permissionTosendEmail) {
		this.permissionToSendEmail = permissionTosendEmail;
	}

	public boolean isPermissionToSendSMS() {
		return permissionToSendSMS;
	}

	public void setPermissionToSendSMS(boolean permissionTosendSMS) {
		this.permissionToSendSMS = permissionTosendSMS;
	}

	public boolean isAllowedToViewOwnData() {
		return allowedToViewOwnData;
	}

	public void setAllowedToViewOwnData(boolean allowedToViewOwnData) {
		this.allowedToViewOwnData = allowedToViewOwnData;
	}

	public String getDevices() {
		return devices;
	}

	public void setDevices(String devices) {
		this.devices = devices;
	}

	@Override
	public UserStatus getStatus() {
		return status;
	}

	@Override
	public void setStatus(UserStatus status) {
		this.status = status;
	}

	/**
	 * Appends super.toString() inside the same brackets. The permission flags are labelled
	 * permissionTosendEmail and permissionTosendSMS, which differ in case from the field names.
	 */
	@Override
	public String toString() {
		return "PatientProfile [id=" + id + ", patientExternalId=" + patientExternalId + ", patientExternalIdType="
				+ patientExternalIdType + ", socialSecurityNumber=" + socialSecurityNumber + ", birthdayDate="
				+ birthdayDate + ", gender=" + gender + ", secondaryPhone=" + secondaryPhone + ", weight=" + weight
				+ ", height=" + height + ", permissionTosendEmail=" + permissionToSendEmail
				+ ", permissionTosendSMS=" + permissionToSendSMS + ", allowedToViewOwnData=" + allowedToViewOwnData
				+ ", status=" + status + ", fax=" + fax + ", devices=" + devices + ", " + super.toString() + "]";
	}

	

}
