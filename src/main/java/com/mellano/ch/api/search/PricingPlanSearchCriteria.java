package com.mellano.ch.api.search;

import com.mellano.ch.api.model.PricingPlan;

/**
 * Pricing plan search criteria
 * 
 * 
 */
public class PricingPlanSearchCriteria extends SearchCriteria<PricingPlan> {

    /**
     * Fixed serialization version id; changing it stops previously serialized criteria from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The third argument is stored as the localizable member name, not a document field name, and
     * is not checked against PricingPlan's public fields.
     */
    public static StringField<PricingPlan> NAME = new StringField<PricingPlan>(PricingPlan.class, "NAME", "name");
    
    /**
     * A dotted path like this works only because that constructor skips the public-field check.
     */
    public static StringField<PricingPlan> OFFER_NAME = new StringField<PricingPlan>(PricingPlan.class, "OFFER_NAME", "Offer.name");
    
    public static StringField<PricingPlan> DESCRIPTION = new StringField<PricingPlan>(PricingPlan.class, "DESCRIPTION", "description");

    /** The field is of type long. */
 	public static LongField<PricingPlan> PRICING_PLAN_ID = new LongField<PricingPlan>(PricingPlan.class, "PRICING_PLAN_ID");
	
	/** The field IDs  is of type List. */
	public static ListField<PricingPlan> IDs = new ListField<PricingPlan>(PricingPlan.class, "IDs", PRICING_PLAN_ID);
	
	/** The field is of type long. */
 	public static LongField<PricingPlan> OFFER_ID = new LongField<PricingPlan>(PricingPlan.class, "OFFER_ID");
	
	/** The field OFFER_IDs  is of type List. */
	public static ListField<PricingPlan> OFFER_IDs = new ListField<PricingPlan>(PricingPlan.class, "OFFER_IDs", OFFER_ID);

}
