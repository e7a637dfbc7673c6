/*
 * Picks the gateway pairing mode from the current step of the pairing thread's fragment and sends
 * it to the box when the callback runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.GatewayPairingMode;

final class DevicePairingModeSetCallback implements M2MBoxCallback {

	private PairingStartThread thread;
	private M2MBox box;

	DevicePairingModeSetCallback(PairingStartThread thread, M2MBox box) {
		this.thread = thread;
		this.box = box;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		M2MBoxResponse response;
		// Step 0 asks for camera pairing and step 3 for plain PAIRING_POWERG. Every other value,
		// such as 2 or -1, falls back to generic PAIRING.
		switch (thread.fragment.pairingStep) {
			case 0:
				response = box.setPairingMode(GatewayPairingMode.PAIRING_CAMERA);
				break;
			case 1:
				// Only step 1 passes the fragment's latchkey flag along with PAIRING_POWERG.
				response = box.setPairingMode(GatewayPairingMode.PAIRING_POWERG, thread.fragment.latchkey);
				break;
			case 3:
				response = box.setPairingMode(GatewayPairingMode.PAIRING_POWERG);
				break;
			default:
				response = box.setPairingMode(GatewayPairingMode.PAIRING);
		}
		// The box response is returned unchanged, and service errors propagate to the caller.
		return response;
	}

}
