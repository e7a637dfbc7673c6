/*
 * Four campaign states, also available as strings.
 */
package com.mellano.ch.api.model.enums;

import java.util.Arrays;
import java.util.List;

public enum CampaignStatus {
	PENDING, COMPLETED, BLOCKED, ERROR;

	/**
	 * Returns the four names in declaration order, in a fixed-size list.
	 */
	public static List<String> getStatusesAsStrings(){
		return Arrays.asList(PENDING.toString(), COMPLETED.toString(), BLOCKED.toString(), ERROR.toString());		
	}
}
