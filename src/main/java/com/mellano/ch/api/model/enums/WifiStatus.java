package com.mellano.ch.api.model.enums;

/**<b>'WifiStatus'</b>
 * <pre>The enum contains the values that refer to the status of the connection of the gateway to the wireless network. 
 * Supported status : SUCCESS, FAILURE
 * **/

public enum WifiStatus {
	/**
	 * SUCCESS is "1" and FAILURE is "0"; there is no reverse lookup from the value.
	 */
	SUCCESS("1"), FAILURE("0");
	
	private String value;

	WifiStatus(String value){
		this.value = value;
	}
	public String getValue() {
		return value;
	}
}
