/*
 * DeviceToggleThread runs this callback once, before any status change, to read the device's
 * current status. If that status already equals the target, no set call follows.
 */
package com.zaldevo.ch.mobile.android.task;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * 
 *  GetDeviceByID remote service callback wrapper
 */
final class GetDeviceCallback implements M2MBoxCallback {
	private DeviceToggleThread owner;
	private M2MBox box;

	GetDeviceCallback(DeviceToggleThread owner, M2MBox m2mBoxInstance) {
		this.owner = owner;
		this.box = m2mBoxInstance;
	}

	/**
	 * Executing the M2M service call
	 * @throws GenericServiceException
	 */
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		// The thread casts mResponse to CustomerDevice and reads its status only when mSuccess is
		// true.
		return box.getDeviceByID(owner.deviceId);
	}
}
