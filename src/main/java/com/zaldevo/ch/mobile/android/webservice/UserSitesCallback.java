package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getUserSitesBySiteId.
 *
 */
class UserSitesCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	UserSitesCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	/**
	 * Runs synchronously on the calling thread and returns the box response as is; exceptions
	 * reach the caller.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getUserSitesBySiteId();
	}
}
