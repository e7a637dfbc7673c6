/*
 * Result type for user-site searches; adds only a serial version ID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.UserSiteDetails;

public class UserSiteSearchResult extends AbstractSearchResult<UserSiteDetails> {

	private static final long serialVersionUID = 1L;
}
