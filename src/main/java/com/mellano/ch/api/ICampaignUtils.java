package com.mellano.ch.api;

/**
 * Campaign Utility API.
 * <p>
 * <B>NOTE</B> that this is a marker interface !.
 * </p>
 * 
 */
public interface ICampaignUtils {

}
