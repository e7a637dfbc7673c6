package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getSecurityDevicesHavingAdvancedSettings.
 *
 */
class AdvancedSecurityDevicesCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	AdvancedSecurityDevicesCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	/**
	 * Fetches only security devices with advanced settings, synchronously; a
	 * GenericServiceException propagates to the caller unchanged.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
                return box.getSecurityDevicesHavingAdvancedSettings();
	}
}
