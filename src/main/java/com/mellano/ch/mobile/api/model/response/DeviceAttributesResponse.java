/*
 * Adds a DeviceAttribute list to the inherited success and fault fields. The no-argument
 * constructor gives a success with a null list, and the three-argument one builds a status or
 * fault reply without attributes.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.DeviceAttribute;

import java.util.List;

/**
 * represents a Response of a list of device attributes for a single device
 */
public class DeviceAttributesResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 3936041143590282155L;
	
	private List<DeviceAttribute> deviceAtrribute;
	
	public DeviceAttributesResponse(){
		
	}
	
	public DeviceAttributesResponse(boolean success, String faultCode, String faultDescription){
		super(success, faultCode, faultDescription);
	}
	
	public List<DeviceAttribute> getDeviceAtrribute() {
		return deviceAtrribute;
	}

	public void setDeviceAtrribute(List<DeviceAttribute> deviceAtrribute) {
		this.deviceAtrribute = deviceAtrribute;
	}

	@Override
	public String toString() {
		// No space follows the comma here, so the output reads "...]," and then the parent's text.
		return "DeviceAttributesResponse [deviceAtrribute=" + deviceAtrribute + "," + super.toString() +"]";
	}
}
