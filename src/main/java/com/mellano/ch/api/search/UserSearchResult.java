/*
 * Result type for user searches; adds only a serial version ID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.User;

public class UserSearchResult extends AbstractSearchResult<User> {

	private static final long serialVersionUID = -1698601249170372173L;

}
