/*
 * Fields for searching institutions by name, state, external id or city. All four are string
 * fields built without a matching option.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.Institution;

public class InstitutionSearchCriteria extends SearchCriteria<Institution> {

	private static final long serialVersionUID = 1L;

	public static StringField<Institution> NAME = new StringField<Institution>(Institution.class, "NAME");

	public static StringField<Institution> STATE = new StringField<Institution>(Institution.class, "STATE");

	public static StringField<Institution> INSTITUTION_EXTERNAL_ID = new StringField<Institution>(Institution.class,
			"INSTITUTION_EXTERNAL_ID");

	public static StringField<Institution> CITY = new StringField<Institution>(Institution.class, "CITY");
	
	public InstitutionSearchCriteria() {
		// Every new instance starts with the total-count flag set to true; callers can still set
		// it back to false afterwards.
		setRetrieveTotalCount(true);
	}

}
