package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getUserPersonalDetails.
 *
 */
class UserPersonalDetailsCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	UserPersonalDetailsCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	/**
	 * Runs synchronously on the calling thread and hands back the box response; exceptions are not
	 * caught here.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getUserPersonalDetails();
	}
}
