/*
 * Fetches the cameras' Wi-Fi status from the box and, on a successful non-null result, stores it
 * in the shared gateway snapshot and then runs a follow-up call. execute() does the fetch.
 * onExecutionFinished() receives its response and only then updates the snapshot under its lock.
 */
package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

import java.util.List;

/**
 * Class with method for asynchronous call of M2MBox method getCamerasWifiStatus.
 *
 */
class CamerasWifiStatusAsyncCallback implements M2MBoxAsyncCallback {
	final GatewaySnapshot gatewaySnapshot;
	final M2MBoxCallback callback;
	final M2MBox box;

	/** Constructor
	 * 
	 * @param gatewaySnapshot
	 * @param callback
	 * @param box
	 */
	CamerasWifiStatusAsyncCallback(GatewaySnapshot gatewaySnapshot, M2MBoxCallback callback, M2MBox box) {
		this.gatewaySnapshot = gatewaySnapshot;
		this.callback = callback;
		this.box = box;
	}

	public M2MBoxResponse execute() throws GenericServiceException {
 		return box.getCamerasWifiStatus();
	}

	@SuppressWarnings("unchecked")
	public void onExecutionFinished(M2MBoxResponse response) {
		// A failed or empty response leaves both the cached list and the follow-up call untouched.
		if (response.mSuccess && response.mResponse != null) {
                        synchronized (gatewaySnapshot.mCamerasWifiStatusDetailsLock) {
                                gatewaySnapshot.mCamerasWifiStatusDetails = (List)response.mResponse;
                        }
                        try {
                                // Runs after the lock is released. The follow-up's own response is
                                // discarded.
                                callback.execute();
                        } catch(Exception e) {
                                // failures of the follow-up call are ignored
                        }
                }
	}
}
