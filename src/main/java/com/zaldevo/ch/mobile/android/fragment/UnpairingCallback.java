package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.GatewayPairingMode;

/**
 * Requests UNPAIRING mode. On failure it reports the error and leaves the screen. On success it
 * starts the watcher.
 */
final class UnpairingCallback implements M2MBoxAsyncCallback {

	final DeviceResettingFragment outer;

	private M2MBox box;

	UnpairingCallback(DeviceResettingFragment outer, M2MBox box) {
		this.box = box;
		this.outer = outer;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.setPairingMode(GatewayPairingMode.UNPAIRING);
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse result) {
		// A null result counts as failure. The dialog is posted first, then exitPairingMode
		// resets to OFF and navigates away.
		if (result == null || !result.mSuccess) {
			outer.handler.post(new PairingResettingFailureRunnable(this));
			outer.exitPairingMode();
		} else {
			// An already running watcher is cancelled and replaced, so one thread polls this
			// request.
			if (outer.watcher != null && outer.watcher.isAlive()) {
				outer.watcher.cancel();
			}
			outer.watcher = new PairingWatcherThread(outer, outer.activity);
			outer.watcher.start();
		}
	}

}
