/*
 * Typed search result for privileges; it adds no members of its own.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Privilege;

/**
 * Privilege search result
 * 
 * 
 */
public class PrivilegeSearchResult extends AbstractSearchResult<Privilege> {

    /**
     * Fixed serialization identifier, so serialized results keep matching this class.
     */
    private static final long serialVersionUID = 1L;
};
