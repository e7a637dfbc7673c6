package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.mellano.ch.api.model.enums.ProductGroup;

/**
 * Class with method for asynchronous call of M2MBox method getDevicesByProductGroup.
 *
 */
class SecurityPanelDevicesCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	SecurityPanelDevicesCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	/**
	 * Runs synchronously on the calling thread; getDevicesByProductGroup is always called with the
	 * security panel group and true.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getDevicesByProductGroup(ProductGroup.SecurityPanel, true);
	}
}
