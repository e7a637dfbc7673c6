package com.zaldevo.ch.mobile.android.webservice;

/**
 * Class with method for asynchronous call of M2MBox method getPropertyAttributes.
 *
 */
class PropertyAttributesCallback implements M2MBoxCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param box
	 */
	PropertyAttributesCallback(GatewaySnapshot gatewaySnapshot, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.box = box;
	}

	/**
	 * Declares no checked exception, so getPropertyAttributes cannot throw GenericServiceException
	 * here.
	 */
	public M2MBoxResponse execute() {
		return box.getPropertyAttributes();
	}
}
