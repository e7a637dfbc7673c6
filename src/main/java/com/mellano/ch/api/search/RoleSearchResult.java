/*
 * Typed search result for roles; it adds no members of its own.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Role;

/**
 * 
 * Role search result.
 * 
 */
public class RoleSearchResult extends AbstractSearchResult<Role> {

	/**
	 * Fixed serialization identifier for serialized role results.
	 */
	private static final long serialVersionUID = 1L;

}
