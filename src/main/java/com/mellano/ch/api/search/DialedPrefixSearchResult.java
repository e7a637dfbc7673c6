package com.mellano.ch.api.search;

import com.mellano.ch.api.model.DialedPrefix;

/**
 * This class holds a collection of {@link DialedPrefix}
 */

public class DialedPrefixSearchResult extends AbstractSearchResult<DialedPrefix> {

	/**
	 * Serial version 1L; changing it breaks deserialization of serialized results.
	 */
	private static final long serialVersionUID = 1L;

}
