/*
 * Refreshes the fragment's scenarios when a broadcast's action is the activity's package name
 * followed by .BROADCAST_SCENARIO_UPDATE; any other action is ignored.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScenarioUpdateReceiver extends BroadcastReceiver {

	/** Fragment */
	private ScenarioListFragment fragment;

	ScenarioUpdateReceiver(ScenarioListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String packageName = fragment.activity.getPackageName();

		if ((packageName + ".BROADCAST_SCENARIO_UPDATE").equals(intent.getAction())) {
			fragment.refreshScenarios();
		}
	}

}
