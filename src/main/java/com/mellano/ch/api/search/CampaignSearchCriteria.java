/*
 * Declares the named fields for campaign searches; callers pair these constants with criteria
 * items, and a list item built on CAMPAIGN_IDS has each entry's field set to CAMPAIGN_ID.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Campaign;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Registers the listed item classes with JAXB so criteria holding them can be bound as XML.
 */
@XmlSeeAlso({ StringSearchCriteriaItem.class, EnumSearchCriteriaItem.class, DateRangeSearchCriteriaItem.class })
public class CampaignSearchCriteria extends SearchCriteria<Campaign> {

	public static StringField<Campaign> NAME = new StringField<Campaign>(Campaign.class, "NAME");

	public static EnumField<Campaign> STATUS = new EnumField<Campaign>(Campaign.class, "STATUS");

	public static DateField<Campaign> SCHEDULED_DATE = new DateField<Campaign>(Campaign.class, "SCHEDULED_DATE");

	public static LongField<Campaign> CAMPAIGN_ID = new LongField<Campaign>(Campaign.class, "CAMPAIGN_ID");

	public static ListField<Campaign> CAMPAIGN_IDS = new ListField<Campaign>(Campaign.class, "CAMPAIGN_IDS",
			CAMPAIGN_ID);
}
