/*
 * Wraps a single box.getPairingMode request as an M2MBoxCallback. The response is returned
 * unchanged and service errors propagate to the caller.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GetPairingModeCallback implements M2MBoxCallback {

	private M2MBox box;

	GetPairingModeCallback(M2MBox box) {
		this.box = box;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.getPairingMode();
	}
	
}
