package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Campaign;

/**
 * The search result for campaigns search.
 * 
 * 
 */
public class CampaignSearchResult extends AbstractSearchResult<Campaign> {

}
