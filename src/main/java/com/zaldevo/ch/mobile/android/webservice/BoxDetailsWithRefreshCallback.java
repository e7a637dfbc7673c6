package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getBoxDetails.
 *
 */
class BoxDetailsWithRefreshCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Refresh flag
	 * 
	 */
	final boolean refresh;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 * @param refresh
	 */
	BoxDetailsWithRefreshCallback(GatewaySnapshot gatewaySnapshot, M2MBox box, boolean refresh) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
		this.refresh = refresh;
	}

	/**
	 * Sends the refresh flag given at construction; it behaves like
	 * BoxDetailsWithRefreshCallbackVariant with the same arguments.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getBoxDetails(refresh);
	}
}
