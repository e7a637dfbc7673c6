package com.mellano.ch.api.model.enums;

/**
 * The whitelist status value
 **/
public enum WhitelistStatus {
	/**
	 * Four states with no attached codes; the names are the only values.
	 */
	IN_STOCK, SHIPPED, ACTIVATED, SUSPENDED
}
