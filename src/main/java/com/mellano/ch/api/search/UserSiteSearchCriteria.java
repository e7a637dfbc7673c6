/*
 * Declares the fields by which user-site details can be searched and reports whether a criteria
 * uses any of a fixed group of them. Email and username default to exact matching; the other
 * string fields take StringField's default.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.UserSiteDetails;

public class UserSiteSearchCriteria extends SearchCriteria<UserSiteDetails> {
	
	private static final long serialVersionUID = 1L;

	public static LongField<UserSiteDetails> USER_ID = new LongField<UserSiteDetails>(UserSiteDetails.class, "USER_ID");
	public static StringField<UserSiteDetails> FIRST_NAME = new StringField<UserSiteDetails>(UserSiteDetails.class, "FIRST_NAME");
	public static StringField<UserSiteDetails> LAST_NAME = new StringField<UserSiteDetails>(UserSiteDetails.class, "LAST_NAME");
	public static StringField<UserSiteDetails> LABEL = new StringField<UserSiteDetails>(UserSiteDetails.class, "LABEL");
	public static StringField<UserSiteDetails> SITE_REFERENCE = new StringField<UserSiteDetails>(UserSiteDetails.class, "SITE_REFERENCE");
	public static StringField<UserSiteDetails> EMAIL = new StringField<UserSiteDetails>(UserSiteDetails.class, "EMAIL", StringMatchingOption.EXACT_MATCH);
	public static StringField<UserSiteDetails> USERNAME = new StringField<UserSiteDetails>(UserSiteDetails.class, "USERNAME", StringMatchingOption.EXACT_MATCH);
	public static StringField<UserSiteDetails> MOBILE_PHONE = new StringField<UserSiteDetails>(UserSiteDetails.class, "MOBILE_PHONE");
	public static EnumField<UserSiteDetails> USER_TYPE = new EnumField<UserSiteDetails>(UserSiteDetails.class, "USER_TYPE");

	/**
	 * Returns true if an item exists for email, first name, last name, username or mobile phone,
	 * or if results are ordered by username; items on USER_ID, LABEL, SITE_REFERENCE or USER_TYPE
	 * alone give false. Each lookup goes by the field's name.
	 */
	public boolean isContainsUserSearchCriteria(){
		return isItemExist(EMAIL.getName()) || 
		isItemExist(FIRST_NAME.getName()) || 
		isItemExist(LAST_NAME.getName()) || 
		isItemExist(USERNAME.getName()) || 
		isItemExist(MOBILE_PHONE.getName()) || 
		isOrderByItemExist(USERNAME.getName());
		
	}
}
