/*
 * Local broadcast receiver owned by a GatewayReloader. Each gateway-update broadcast triggers a
 * details fetch with the full-details flag set to false.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GatewayUpdateReceiver extends BroadcastReceiver {

	private GatewayReloader owner;

	GatewayUpdateReceiver(GatewayReloader aOwner) {

		owner = aOwner;
	}

	@Override
	public void onReceive(Context aContext, Intent aIntent) {

		owner.fetchBoxDetails(false);
	}
}
