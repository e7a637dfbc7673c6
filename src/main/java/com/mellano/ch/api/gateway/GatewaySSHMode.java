package com.mellano.ch.api.gateway;

/**
 * The different options for gateway ssh mode
 */
public enum GatewaySSHMode {
	
	/**
	 * Shared by setSSHMode and setRemoteSSHMode, with START and STOP beside ENABLE and DISABLE.
	 */
	ENABLE,
	DISABLE,
	START,
	STOP,

}
