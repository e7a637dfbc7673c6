/*
 * Typed search result holding the GatewayDetails entries of a gateway search.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.GatewayDetails;

public class GatewaySearchResult extends AbstractSearchResult<GatewayDetails> {

	private static final long serialVersionUID = 1L;

}
