/*
 * Names a device by id and carries a bypass flag. Both are primitives, so an unfilled request
 * means device 0 with byPass false.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

public class SecurityDeviceBypassRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private long deviceId;
	private boolean byPass;

	public long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	public boolean isByPass() {
		return byPass;
	}

	public void setByPass(boolean byPass) {
		this.byPass = byPass;
	}
}
