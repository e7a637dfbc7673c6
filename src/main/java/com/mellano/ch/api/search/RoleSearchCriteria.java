package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Role;

/**
 * Role search criteria
 * 
 * 
 */
public class RoleSearchCriteria extends SearchCriteria<Role> {

	/** The Constant PRIVILEGE_KEY. */
	public static final String PRIVILEGE_KEY = "PRIVILEGE";

	/** The Constant ROLENAME_KEY. */
	public static final String ROLENAME_KEY = "NAME";

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The Constant NAME. */
	public static final StringField<Role> NAME = new StringField<Role>(
			Role.class, ROLENAME_KEY, StringMatchingOption.EXACT_MATCH);

	/** The Constant PRIVILEGE. */
	public static final StringField<Role> PRIVILEGE = new StringField<Role>(
			Role.class, PRIVILEGE_KEY, StringMatchingOption.EXACT_MATCH);

	/** The Constant PRIVILEGES. */
	public static final ListField<Role> PRIVILEGES = new ListField<Role>(
			Role.class, "PRIVILEGES", PRIVILEGE);
}
