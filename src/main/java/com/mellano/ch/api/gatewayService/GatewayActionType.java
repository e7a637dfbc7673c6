/*
 * Action kinds are coded by ordinal; SSHConnection, the only one, gives 0 and "0".
 */
package com.mellano.ch.api.gatewayService;

public enum GatewayActionType {
	SSHConnection;
	
	public int value() {
        return ordinal();
    }
	
	public String stringValue(){
		return String.valueOf(this.value());
	}
}
