/*
 * Typed search result for site gateway details; it adds no members of its own.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.SiteGatewayDetails;

/**
 * Site Gateway Search result.
 * 
 * 
 */
public class SiteGatewaySearchResult extends AbstractSearchResult<SiteGatewayDetails> {

	/**
	 * Fixed serialization identifier for serialized site gateway results.
	 */
	private static final long serialVersionUID = 1L;

}
