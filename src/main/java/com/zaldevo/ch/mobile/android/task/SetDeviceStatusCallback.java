/*
 * DeviceToggleThread runs this callback to send the target status it picked in its constructor:
 * LOCK or UNLOCK for door locks, ON or OFF otherwise. It is issued only when the device's current
 * status differs from that target.
 */
package com.zaldevo.ch.mobile.android.task;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * SetNewDeviceStatus remote service callback wrapper
 */
final class SetDeviceStatusCallback implements M2MBoxCallback {
	private DeviceToggleThread owner;
	private M2MBox box;

	SetDeviceStatusCallback(DeviceToggleThread owner, M2MBox m2mBoxInstance) {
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
		// On a failed response the thread puts the device's shown status back to the current one.
		return box.setNewDeviceStatus(owner.deviceId, owner.targetStatus);
	}
}
