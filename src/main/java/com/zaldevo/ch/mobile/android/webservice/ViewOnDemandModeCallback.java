package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getViewOnDemandMode.
 *
 */
class ViewOnDemandModeCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	ViewOnDemandModeCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	/**
	 * Blocks the calling thread until the box answers; a GenericServiceException propagates to the
	 * caller.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getViewOnDemandMode();
	}
}
