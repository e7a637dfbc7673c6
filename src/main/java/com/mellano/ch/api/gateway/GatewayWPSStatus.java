package com.mellano.ch.api.gateway;

/**
 * The different options for gateway wps status
 */
public enum GatewayWPSStatus {

	/**
	 * Returned by getWPSStatus; UNSUPPORTED has no counterpart in GatewayWPSMode.
	 */
	ENABLE,
	DISABLE,
	UNSUPPORTED,

}
