/*
 * Result type for user base info searches; adds only a serial version ID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.UserBaseInfo;

public class UserBaseInfoSearchResult extends AbstractSearchResult<UserBaseInfo> {

	private static final long serialVersionUID = -1698601249170372173L;

}
