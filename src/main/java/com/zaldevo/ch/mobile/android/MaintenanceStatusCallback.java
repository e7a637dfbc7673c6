/*
 * M2MBoxCallback that, when executed, asks the given M2MBox whether it is in maintenance and
 * returns that response unchanged. A GenericServiceException thrown by the box passes straight to
 * the caller.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class MaintenanceStatusCallback implements M2MBoxCallback {
	private M2MBox box;

	MaintenanceStatusCallback(M2MBox box) {
		this.box = box;
	}

	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.isInMaintenance();
	}
}
