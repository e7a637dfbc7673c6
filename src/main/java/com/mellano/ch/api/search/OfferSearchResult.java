/*
 * Binds the generic AbstractSearchResult base to OfferDetails, adding only a serialVersionUID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.OfferDetails;

public class OfferSearchResult extends AbstractSearchResult<OfferDetails> {
    private static final long serialVersionUID = 1L;
}
