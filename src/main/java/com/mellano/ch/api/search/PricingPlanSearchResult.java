/*
 * Typed search result for pricing plans; it adds no members of its own.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.PricingPlan;

/**
 * Pricing plan search result
 * 
 * 
 */
public class PricingPlanSearchResult extends AbstractSearchResult<PricingPlan> {

    /**
     * Fixed serialization identifier, kept at 1 like its sibling result classes.
     */
    private static final long serialVersionUID = 1L;
};
