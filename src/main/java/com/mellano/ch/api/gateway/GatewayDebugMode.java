package com.mellano.ch.api.gateway;

/**
 * The different options for gateway debug mode
 */
public enum GatewayDebugMode {
	
	/**
	 * Passed to setDebugMode; isDebugEnabled reports back only a boolean.
	 */
	ENABLE,
	DISABLE,

}
