/*
 * DimmerLevelThread builds this callback on each polling pass after a successful attribute set and
 * hands it to the box executor. execute asks the box for the attributes of the owner's deviceId.
 */
package com.zaldevo.ch.mobile.android.task;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 *
 *  GetDeviceAttribute remote service callback wrapper
 */
final class GetAttributeCallback implements M2MBoxCallback {
	private DimmerLevelThread owner;
	private M2MBox box;

	GetAttributeCallback(DimmerLevelThread owner, M2MBox m2mBoxInstance) {
		this.owner = owner;
		this.box = m2mBoxInstance;
	}

	/**
	 * Executing the M2M service call
	 * @throws GenericServiceException
	 */
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		// The thread reads mResponse as a List and scans it for the dimmer.level entry.
		return box.getDeviceAttribute(owner.deviceId);
	}
}
