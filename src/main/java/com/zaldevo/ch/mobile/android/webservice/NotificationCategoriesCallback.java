package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getNotificationCategoriesAndTargetTypes.
 *
 */
class NotificationCategoriesCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	NotificationCategoriesCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	/**
	 * Fetches notification categories and target types in one synchronous call; exceptions are
	 * left for the caller to handle.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getNotificationCategoriesAndTargetTypes();
	}
}
