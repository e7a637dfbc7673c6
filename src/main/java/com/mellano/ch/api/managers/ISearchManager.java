/*
 * Declares customer and administrator searches, each taking a SearchQuery and returning a
 * SearchResult or throwing SearchFailedException.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.SearchFailedException;
import com.mellano.ch.api.model.SearchQuery;
import com.mellano.ch.api.model.SearchResult;

public interface ISearchManager {
	
	public SearchResult customerSearch(SearchQuery query) throws SearchFailedException;

	public SearchResult administratorSearch(SearchQuery query) throws SearchFailedException;
	
}
