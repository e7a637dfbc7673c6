/*
 * Typed search result for releases; it adds no members of its own.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Release;

/**
 * Release search result
 * 
 * 
 */
public class ReleaseSearchResult extends AbstractSearchResult<Release> {

    /**
     * Fixed serialization identifier for serialized release results.
     */
    private static final long serialVersionUID = 1L;
};
