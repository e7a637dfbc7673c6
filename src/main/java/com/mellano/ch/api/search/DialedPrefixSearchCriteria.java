/*
 * Lists the fields for searching dialed prefixes. The two prefix fields use exact matching, while
 * the name and country fields are built without a matching option.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.DialedPrefix;

/**
 * This class defines search criteria for dialed prefixes.
 */

public class DialedPrefixSearchCriteria extends SearchCriteria<DialedPrefix> {

	private static final long serialVersionUID = 1L;


	/**
	 * Unlike the other fields here, NAME gets an extra "name" argument. For the other field types
	 * in this package, such a third string is the index document field name.
	 */
	public static StringField<DialedPrefix> NAME = new StringField<DialedPrefix>(DialedPrefix.class, "NAME","name");
	public static StringField<DialedPrefix> COUNTRY_CODE = new StringField<DialedPrefix>(DialedPrefix.class, "COUNTRY_CODE");
	public static StringField<DialedPrefix> COUNTRY = new StringField<DialedPrefix>(DialedPrefix.class, "COUNTRY");
	public static StringField<DialedPrefix> INTL_PREFIX = new StringField<DialedPrefix>(DialedPrefix.class, "INTL_PREFIX",
			StringMatchingOption.EXACT_MATCH);
	public static StringField<DialedPrefix> LOCAL_PREFIX = new StringField<DialedPrefix>(DialedPrefix.class, "LOCAL_PREFIX",
			StringMatchingOption.EXACT_MATCH);
	/**
	 * AREA_CODE_ID is also the target of the IDs list field, so entries of a list search over IDs
	 * are set to this field.
	 */
	public static LongField<DialedPrefix> AREA_CODE_ID = new LongField<DialedPrefix>(DialedPrefix.class, "AREA_CODE_ID");
	
	//Search By ID's
	public static ListField<DialedPrefix> IDs = new ListField<DialedPrefix>(DialedPrefix.class, "IDs",
			AREA_CODE_ID);
	
	
	/**
	 * Constructor 
	 */
	public DialedPrefixSearchCriteria()
	{
		
	}

}
