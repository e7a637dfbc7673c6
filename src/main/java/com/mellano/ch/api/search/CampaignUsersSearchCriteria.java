/*
 * Holds the fields for searching users within a campaign. The three string fields are built with
 * exact matching.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.User;

public class CampaignUsersSearchCriteria extends SearchCriteria<User> {

	private static final long serialVersionUID = 964536159375480339L;

	private static final String SUBSCRIPTION_STATUSES_KEY = "SUBSCRIPTION_STATUSES";

	/**
	 * The constant is named SUBSCRIPTION_STATUS, but the field is registered under the key
	 * "STATUS".
	 */
	public static EnumField<User> SUBSCRIPTION_STATUS = new EnumField<User>(User.class, "STATUS");

	/**
	 * When a ListSearchCriteriaItem uses this field, it sets each entry's field to
	 * SUBSCRIPTION_STATUS, so several statuses can be searched together.
	 */
	public static ListField<User> SUBSCRIPTION_STATUSES = new ListField<User>(User.class, SUBSCRIPTION_STATUSES_KEY,
			SUBSCRIPTION_STATUS);
	public static StringField<User> SERVICE = new StringField<User>(User.class, "SERVICE",
			StringMatchingOption.EXACT_MATCH);

	public static StringField<User> DEVICE_TYPE = new StringField<User>(User.class, "DEVICE_TYPE",
			StringMatchingOption.EXACT_MATCH);

	public static StringField<User> OFFER_NAME = new StringField<User>(User.class, "OFFER_NAME",
			StringMatchingOption.EXACT_MATCH);

	public CampaignUsersSearchCriteria() {
	}

}
