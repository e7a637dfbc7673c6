/*
 * Binds AbstractSearchResult's type parameter to Offer and adds no members.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.search.AbstractSearchResult;

public class OfferPaginatedList extends AbstractSearchResult<Offer> {

	private static final long serialVersionUID = 1L;

}
