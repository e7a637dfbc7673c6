package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;

import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

import java.util.List;

final class LoadUserCodesTask extends CancellableThread {

	/** Fragment */
	private ScenarioListFragment fragment;

	LoadUserCodesTask(ScenarioListFragment a_fragment) {
		fragment = a_fragment;
	}

	/**
	 * Thread to load the list of users from the box
	 */
	@Override
	public void run() {
		// The fragment lock is held across both loads and the refresh. Codes are fetched only
		// while the gateway list is null.
		fragment.lock.lock();
		try {
			// First retrieves all users in the system
			if (fragment.gatewaySnapshot.getAvailableUserCodes() == null) {
				M2MBoxResponse availableUsers = M2MBoxSingleton.getInstance(
						fragment.activity.getApplicationContext()).getAvailableUserCodes();
				if (availableUsers.mSuccess) {
					fragment.gatewaySnapshot.setAvailableUserCodes((List) availableUsers.mResponse);
				}
			}
		} catch (Exception e) {
			Log.e(ScenarioListFragment.TAG, "Error retrieving available user codes", e);
		}

		// This runs even when the code fetch failed, because each step catches and logs its own
		// error.
		try {
			// Then updates all the user sites of the gateway
			fragment.gatewaySnapshot.updateAllUserSites();
		} catch (Exception e1) {
			Log.e(ScenarioListFragment.TAG, "Error retrieving gateway users", e1);
		}
		// The list is refreshed before the lock is released.
		fragment.loadScenarios();
		fragment.lock.unlock();
	}

}
