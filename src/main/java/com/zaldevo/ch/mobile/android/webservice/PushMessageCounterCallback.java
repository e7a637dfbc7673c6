package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

/**
 * Class with method for asynchronous call of M2MBox method getPushMessageCounter.
 *
 */
class PushMessageCounterCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	PushMessageCounterCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	/**
	 * Blocks the caller until the box returns the counter response; a GenericServiceException
	 * propagates unchanged.
	 */
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getPushMessageCounter();
	}
}
