/*
 * Search result carrying customer information details. Its toString wraps the parent's text,
 * giving "CustomerInformationDetailsSearchResult [...]".
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.CustomerInformationDetails;

/**
 * This class holds a collection of {@link CustomerInformationDetails}
 */

public class CustomerInformationDetailsSearchResult extends AbstractSearchResult<CustomerInformationDetails> {

	private static final long serialVersionUID = -1712849042232305137L;

	@Override
	public String toString() {
		return "CustomerInformationDetailsSearchResult [" + super.toString() + "]";
	}

}
