package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getBoxDetails.
 *
 */
class BoxDetailsCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	BoxDetailsCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	public M2MBoxResponse execute() throws GenericServiceException {
		// Always requests box details with refresh set to true; pass false through a refresh
		// callback instead.
		return box.getBoxDetails(true);
	}
}
