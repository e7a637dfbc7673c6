/*
 * Refreshes the gateway status in the background for gateway, connectivity and arming push
 * messages, then sends a local BROADCAST_GATEWAY_UPDATE so listening screens reload.
 */
package com.zaldevo.ch.mobile.android.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GatewayUpdateCallback implements M2MBoxAsyncCallback{

	private PushMessageHandler handler;

	GatewayUpdateCallback(PushMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final M2MBoxResponse execute() {
		// Refresh the gateway status
		handler.m2mBox.getErrorCode(true, true, 30);

		// Notify activity after finishing async operation
		final Intent intentUpdate = new Intent(handler.app.getPackageName() + ".BROADCAST_GATEWAY_UPDATE");
		// The broadcast is sent after the refresh call whatever it returned, because its result is
		// discarded.
		LocalBroadcastManager.getInstance(handler.app).sendBroadcast(intentUpdate);

		// A new response marked successful is returned whenever execute completes, independent of
		// the refresh outcome.
		M2MBoxResponse response = new M2MBoxResponse();
		response.mSuccess = true;
		return response;
	}

	@Override
	public final void onExecutionFinished(M2MBoxResponse response) {
	}
}
