/*
 * Binds the generic AbstractSearchResult base to ManufacturerProductDetails, adding only a
 * serialVersionUID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.ManufacturerProductDetails;

public class ManufacturerSearchResult extends AbstractSearchResult<ManufacturerProductDetails> {
    private static final long serialVersionUID = 1L;
}
