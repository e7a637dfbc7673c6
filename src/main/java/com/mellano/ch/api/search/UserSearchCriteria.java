/*
 * Declares the fields by which users can be searched, each a static typed field bound to User by a
 * key string. The string fields for email, username, role, privilege and locale default to exact
 * matching, and the other string fields take StringField's own default. ROLES and PRIVILEGES are
 * list fields built over ROLE and PRIVILEGE.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.User;

public class UserSearchCriteria extends SearchCriteria<User>{

	private static final long serialVersionUID = 964536159375480339L;
	
	public static final String USER_ID_KEY = "USER_ID";
	public static final String SITE_ID_KEY = "SITE_ID";
	public static final String USER_SITE_ID_KEY = "USER_SITE_ID";
	
	/**
	 * These keys are not final; the fields below read them once when the class is initialised, so
	 * reassigning a key later leaves the field already built with the old string.
	 */
	public static String FIRST_NAME_KEY = "FIRST_NAME";
	public static String LAST_NAME_KEY = "LAST_NAME";
	public static String EMAIL_KEY = "EMAIL";
	public static String USERNAME_KEY = "USERNAME";
	public static String LOCATION_KEY = "LOCATION";
	public static String STATUS_KEY = "USER_STATUS";
	public static String USER_SITE_STATUS_KEY = "USER_SITE_STATUS";
	public static final String ROLE_KEY = "ROLE";
	public static final String PRIVILEGE_KEY = "PRIVILEGE";
	public static final String PRIVILEGES_KEY = "PRIVILEGES";
	public static final String ROLES_KEY = "ROLES";
	public static String INSTITUTE_KEY = "INSTITUTE";
	public static final String LOCALE_KEY = "LOCALE";
	
	public static LongField<User> USER_SITE_ID= new LongField<User>(User.class, USER_SITE_ID_KEY);
	public static LongField<User> USER_ID= new LongField<User>(User.class,  USER_ID_KEY);
	public static StringField<User> FIRST_NAME = new StringField<User>(User.class, FIRST_NAME_KEY);
	public static StringField<User> LAST_NAME = new StringField<User>(User.class,  LAST_NAME_KEY);
	/**
	 * ANY_NAME is a list field with no element field, unlike ROLES and PRIVILEGES.
	 */
	public static ListField<User> ANY_NAME = new ListField<User>(User.class, "ANY_NAME");
	public static StringField<User> EMAIL = new StringField<User>(User.class,  EMAIL_KEY, StringMatchingOption.EXACT_MATCH);
	public static StringField<User> USERNAME = new StringField<User>(User.class,  USERNAME_KEY , StringMatchingOption.EXACT_MATCH);
	public static LongField<User> LOCATION = new LongField<User>(User.class, LOCATION_KEY);
	public static EnumField<User> USER_STATUS = new EnumField<User>(User.class, STATUS_KEY);
	public static EnumField<User> USER_SITE_STATUS = new EnumField<User>(User.class, USER_SITE_STATUS_KEY);
	/**
	 * ROLE, PRIVILEGE and LOCALE are keyed by literals equal to ROLE_KEY, PRIVILEGE_KEY and
	 * LOCALE_KEY.
	 */
	public static StringField<User> ROLE = new StringField<User>(User.class,  "ROLE", StringMatchingOption.EXACT_MATCH);
	public static ListField<User> ROLES = new ListField<User>(User.class, "ROLES", ROLE);
	public static StringField<User> PRIVILEGE = new StringField<User>(User.class,  "PRIVILEGE", StringMatchingOption.EXACT_MATCH);
	public static StringField<User> PHONE = new StringField<User>(User.class,  "PHONE");
	public static ListField<User> PRIVILEGES = new ListField<User>(User.class,  "PRIVILEGES", PRIVILEGE);

	public static LongField<User> INSTITUTE = new LongField<User>(User.class, INSTITUTE_KEY);
	public static StringField<User> LOCALE = new StringField<User>(User.class,  "LOCALE", StringMatchingOption.EXACT_MATCH);
	/**
	 * CHARGEABLE is an integer field keyed by a literal with no matching key constant.
	 */
	public static IntegerField<User> CHARGEABLE = new IntegerField<User>(User.class,  "CHARGEABLE");

}
