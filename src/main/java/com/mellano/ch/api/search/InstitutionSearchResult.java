package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.Institution;

/**
 * This class holds a collection of {@link Institution}
 */
public class InstitutionSearchResult extends AbstractSearchResult<Institution> {

	/**
	 * Serial version 1L; changing it breaks deserialization of serialized results.
	 */
	private static final long serialVersionUID = 1L;

}
