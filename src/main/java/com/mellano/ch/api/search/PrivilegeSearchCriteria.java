package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Privilege;

/**
 * Privilege search criteria
 * 
 * 
 */
public class PrivilegeSearchCriteria extends SearchCriteria<Privilege> {

	/** The privilege name key. */
	public static final String PRIVILEGE_NAME_KEY = "NAME";

	/**
	 * Fixed version id; changing it breaks deserialization of criteria serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	/** The Constant NAME. */
	public final static StringField<Privilege> NAME = new StringField<Privilege>(
			Privilege.class, PRIVILEGE_NAME_KEY);
}
