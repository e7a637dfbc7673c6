package com.mellano.ch.api.search;

import com.mellano.ch.api.model.UserSiteDetails;

/**
 * Site search criteria.
 * 
 * 
 */
public class SiteSearchCriteria extends SearchCriteria<UserSiteDetails> {

    /**
     * Fixed version id. Several names differ from their constants: SITE_ID is "CUSTOMER_NUMBER",
     * SUBSCRIPTION_STATUS is "STATUS" and CREATE_DATE is "CREATION_DATE". Name-based checks must
     * use those strings. String fields without an option default to CONTAINS.
     */
    private static final long serialVersionUID = 1L;

    /** The Constant SITE_ID. */
	public static LongField<UserSiteDetails> SITE_ID = new LongField<UserSiteDetails>(UserSiteDetails.class, "CUSTOMER_NUMBER");

    /** The Constant FIRST_NAME. */
	public static StringField<UserSiteDetails> FIRST_NAME = new StringField<UserSiteDetails>(UserSiteDetails.class,
			"FIRST_NAME");

    /** The Constant LAST_NAME. */
	public static StringField<UserSiteDetails> LAST_NAME = new StringField<UserSiteDetails>(UserSiteDetails.class,
			"LAST_NAME");

    /** The Constant LABEL. */
	public static StringField<UserSiteDetails> LABEL = new StringField<UserSiteDetails>(UserSiteDetails.class, 
			"LABEL");
	
    /** The Constant SITE_REFERENCE. */
	public static StringField<UserSiteDetails> SITE_REFERENCE = new StringField<UserSiteDetails>(UserSiteDetails.class, 
	        "SITE_REFERENCE");

    /** The Constant MOBILE_PHONE. */
	public static StringField<UserSiteDetails> MOBILE_PHONE = new StringField<UserSiteDetails>(UserSiteDetails.class,
			"MOBILE_PHONE");

    /** The Constant EMAIL. */
	public static StringField<UserSiteDetails> EMAIL = new StringField<UserSiteDetails>(UserSiteDetails.class,
	        "EMAIL", StringMatchingOption.EXACT_MATCH);

    /** The Constant USERNAME. */
	public static StringField<UserSiteDetails> USERNAME = new StringField<UserSiteDetails>(UserSiteDetails.class,
	        "USERNAME", StringMatchingOption.EXACT_MATCH);

	/** The Constant USER_TYPE. */
	public static EnumField<UserSiteDetails> USER_TYPE = new EnumField<UserSiteDetails>(UserSiteDetails.class,
	        "USER_TYPE");

	/** The Constant SUBSCRIPTION_STATUS. */
	public static EnumField<UserSiteDetails> SUBSCRIPTION_STATUS = new EnumField<UserSiteDetails>(UserSiteDetails.class,
	        "STATUS");

	/** The Constant OFFER. */
	public static LongField<UserSiteDetails> OFFER = new LongField<UserSiteDetails>(UserSiteDetails.class, "OFFER");

	/** The Constant CHARGEABLE. */
	public static IntegerField<UserSiteDetails> CHARGEABLE = new IntegerField<UserSiteDetails>(UserSiteDetails.class,
	        "CHARGEABLE");

	/** The Constant SERVICE. */
	public static LongField<UserSiteDetails> SERVICE = new LongField<UserSiteDetails>(UserSiteDetails.class, "SERVICE");

	/** The Constant CREATE_DATE. */
	public static DateField<UserSiteDetails> CREATE_DATE = new DateField<UserSiteDetails>(UserSiteDetails.class,
	        "CREATION_DATE");

    /**
     * Checks if is contains user search criteria.
     * 
     * @return true, if is contains user search criteria
     */
    public boolean isContainsUserSearchCriteria() {
        // True if any of these five fields appears among the items, matched by name only. LABEL
        // and SITE_REFERENCE do not count. This can scan the items list up to five times.
        return isItemExist(EMAIL.getName())
                || isItemExist(FIRST_NAME.getName())
                || isItemExist(LAST_NAME.getName())
                || isItemExist(USERNAME.getName())
                || isItemExist(MOBILE_PHONE.getName());
    }

}
