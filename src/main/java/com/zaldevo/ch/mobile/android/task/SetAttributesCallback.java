/*
 * DimmerLevelThread runs this callback to push the device's whole attribute list. Its constructor
 * has already replaced the dimmer.level value with the seek bar's progress. A failed response
 * makes the thread restore the old level.
 */
package com.zaldevo.ch.mobile.android.task;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.DeviceAttribute;

/**
 * UpdateAttributes remote service callback wrapper
 */
final class SetAttributesCallback implements M2MBoxCallback {
	private DimmerLevelThread owner;
	private M2MBox box;

	SetAttributesCallback(DimmerLevelThread owner, M2MBox m2mBoxInstance) {
		this.owner = owner;
		this.box = m2mBoxInstance;
	}

	/**
	 *
	 * Executing the M2M service call
	 * @throws GenericServiceException
	 */
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		// The owner's List is copied into an array of exact size, so every attribute is sent, not
		// just the dimmer entry.
		return box.setDeviceAttributes(
				owner.deviceId,
				(DeviceAttribute[]) owner.attributes.toArray(new DeviceAttribute[owner.attributes.size()]));
	}
}
