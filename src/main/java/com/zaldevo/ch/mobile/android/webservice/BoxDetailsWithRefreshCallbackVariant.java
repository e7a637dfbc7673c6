package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getBoxDetails.
 *
 */
class BoxDetailsWithRefreshCallbackVariant implements M2MBoxCallback {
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
	BoxDetailsWithRefreshCallbackVariant(GatewaySnapshot gatewaySnapshot, M2MBox box, boolean refresh) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
		this.refresh = refresh;
	}

	/**
	 * Forwards the refresh flag fixed at construction, so one instance always makes the same kind
	 * of request.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getBoxDetails(refresh);
	}
}
