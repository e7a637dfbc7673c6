/*
 * Wraps the gateway's getPairingMode query as a synchronous callback; PairingWatcherThread runs it
 * through executor on every poll and casts the response to GatewayPairingMode.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class DeviceResettingPairingModeCallback implements M2MBoxCallback {
	private M2MBox box;

	DeviceResettingPairingModeCallback(M2MBox box) {
		this.box = box;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
			return box.getPairingMode();
	}
}
