/*
 * Wraps the start maintenance mode request as an M2MBoxCallback. MaintenanceModeThread passes it
 * to M2MBox.executor, which calls execute to send the request to the given box.
 */
package com.zaldevo.ch.mobile.android.adapter;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class MaintenanceModeCallback implements M2MBoxCallback {

	private M2MBox box;

	MaintenanceModeCallback(M2MBox box) { this.box = box; }
	
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return this.box.startMaintenanceMode();
	}

}
