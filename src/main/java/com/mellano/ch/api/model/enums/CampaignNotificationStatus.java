/*
 * Four notification outcome constants.
 */
package com.mellano.ch.api.model.enums;

public enum CampaignNotificationStatus {

	SUCCESS, FAIL, REGISTERED, OPT_OUT;

}
