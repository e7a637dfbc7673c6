package com.mellano.ch.api.gateway;

/**
 * The different options for gateway log mode
 *
 */
public enum GatewayLogMode {

	ENABLE,
	DISABLE,
	/**
	 * isLogEnabled returns only a boolean, so CLEAR has no reported state.
	 */
	CLEAR;

}
