/*
 * Asynchronous gateway request that turns pairing mode OFF; exitPairingMode sends it and does not
 * wait for the result.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.GatewayPairingMode;

final class PairingOffCallback implements M2MBoxAsyncCallback {

	private M2MBox box;

	PairingOffCallback(M2MBox box) {
		this.box = box;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.setPairingMode(GatewayPairingMode.OFF);
	}

	/**
	 * Nothing follows the request, so a failed OFF call shows no message.
	 */
	@Override
	public final void onExecutionFinished(M2MBoxResponse result) {
		// ignore
	}

}
