package com.mellano.ch.api.gateway;

/**
 * The different options for gateway wps mode
 */
public enum GatewayWPSMode {
	
	/**
	 * Argument of setWPSMode; getWPSStatus answers with GatewayWPSStatus instead.
	 */
	ENABLE,
	DISABLE,
	START,

}
