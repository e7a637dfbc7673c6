/*
 * Typed search result for user site details; it adds no members of its own.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.UserSiteDetails;

/**
 * Site search result.
 * 
 * 
 */
public class SiteSearchResult extends AbstractSearchResult<UserSiteDetails> {

    /**
     * Fixed serialization identifier for serialized site results.
     */
    private static final long serialVersionUID = 1L;

}
