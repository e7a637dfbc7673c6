package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.HomeDevice;

/**
 * homeDevice is null while no device has been paired.
 */
public class HomeDeviceResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private HomeDevice homeDevice;

	public HomeDevice getHomeDevice() {
		return homeDevice;
	}
}
