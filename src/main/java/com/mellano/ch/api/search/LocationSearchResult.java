/*
 * Binds the generic AbstractSearchResult base to Location, adding only a serialVersionUID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.Location;

public class LocationSearchResult extends AbstractSearchResult<Location> {
    private static final long serialVersionUID = 1L;
}
