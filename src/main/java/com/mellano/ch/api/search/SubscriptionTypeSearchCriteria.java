/*
 * Declares the fields by which subscription types can be searched, each a static typed field bound
 * to SubscriptionType and a key, together with the key strings themselves.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.SubscriptionType;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Names the item classes for JAXB to bind alongside this criteria when it is marshalled or
 * unmarshalled as XML.
 */
@XmlSeeAlso({StringSearchCriteriaItem.class, IntegerSearchCriteriaItem.class, IntegerRangeSearchCriteriaItem.class, FloatRangeSearchCriteriaItem.class})
public class SubscriptionTypeSearchCriteria extends SearchCriteria<SubscriptionType> {

	private static final long serialVersionUID = 1L;
	
	public static final String NAME_KEY = "name";
	public static final String DURATION_KEY = "commitmentDuration";
	public static final String CREDITS_KEY = "monthlyCreditRecharge";
	public static final String PRICE_EXCLUDING_TAX_KEY = "priceExcludingTax";

	// NAME is the only field here built with a third argument.
	public static StringField<SubscriptionType> NAME = new StringField<SubscriptionType>(SubscriptionType.class, NAME_KEY, "SubscriptionType.name");
	public static IntegerField<SubscriptionType> DURATION = new IntegerField<SubscriptionType>(SubscriptionType.class, DURATION_KEY);
	public static IntegerField<SubscriptionType> CREDITS_RANGE = new IntegerField<SubscriptionType>(SubscriptionType.class, CREDITS_KEY);
	public static FloatField<SubscriptionType> FEE_RANGE = new FloatField<SubscriptionType>(SubscriptionType.class, PRICE_EXCLUDING_TAX_KEY);
	
	public static com.mellano.ch.api.search.LongField<SubscriptionType> ID = new com.mellano.ch.api.search.LongField<SubscriptionType>(SubscriptionType.class, "ID");
	// IDs is a list field built over the ID field.
	public static ListField<SubscriptionType>  IDs = new ListField<SubscriptionType>(SubscriptionType.class, "IDs", ID);

}
