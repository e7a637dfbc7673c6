/*
 * Search result page whose results are Accessory objects.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Accessory;

public class AccessorySearchResult extends AbstractSearchResult<Accessory> {
    private static final long serialVersionUID = 1L;
}
