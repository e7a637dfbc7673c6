/*
 * Fields for searching locations by name, city or state, all built as string fields without a
 * matching option.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.Location;

/**
* This class defines search criteria specifically for Location searches
* 
*/

public class LocationSearchCriteria extends SearchCriteria<Location> {

	private static final long serialVersionUID = 1L;

	/**
	 * Location related constants
	 */
	public static StringField<Location> NAME = new StringField<Location>(Location.class, "NAME");
	public static StringField<Location> CITY = new StringField<Location>(Location.class, "CITY");	
	public static StringField<Location> STATE = new StringField<Location>(Location.class, "STATE");

	
	public LocationSearchCriteria() {
		// New location criteria start with the total-count flag set to true; callers can set it
		// back afterwards.
		setRetrieveTotalCount(true);
	}


}
