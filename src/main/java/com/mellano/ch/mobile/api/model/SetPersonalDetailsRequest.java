/*
 * Request wrapping a single UserPersonalDetails object, with plain accessors on that one field.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

public class SetPersonalDetailsRequest implements Serializable {

	private static final long serialVersionUID = -1547252686908950671L;
	private UserPersonalDetails personalDetails;

	/**
	 * @return the personalDetails
	 */
	public UserPersonalDetails getPersonalDetails() {
		return personalDetails;
	}

	/**
	 * @param personalDetails
	 *            the personalDetails to set
	 */
	public void setPersonalDetails(UserPersonalDetails personalDetails) {
		this.personalDetails = personalDetails;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("SetPersonalDetailsRequest [");
		// With no details set the output is just SetPersonalDetailsRequest [], because both the
		// label and the value are skipped.
		if (personalDetails != null) {
			builder.append("personalDetails=");
			builder.append(personalDetails);
		}
		builder.append("]");
		return builder.toString();
	}
}
