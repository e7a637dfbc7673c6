/*
 * Action states are coded by ordinal, so EXECUTED is 3; reordering them changes every code.
 */
package com.mellano.ch.api.gatewayService;

public enum GatewayActionStatus{
	REQUESTED, DELIVERED, STARTED_EXECUTION, EXECUTED, CANCELED;
	
	public int value() {
        return ordinal();
    }
	
	public String stringValue(){
		return String.valueOf(this.value());
	}
}
