package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

/**
 * Assigns a device of a gateway to the user of the given name.
 */
public class AssignDeviceUsernameRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private long gatewayId;
	private long deviceId;
	private String username;

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
