/*
 * Polls the box for one scenario after it is run: up to ten fetches, two seconds apart, about
 * twenty seconds in all. Each successful fetch replaces the matching entry in the fragment's
 * scenario list and sends empty message 0 to the fragment's handler. Failed fetches are logged and
 * still count toward the ten.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;

import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.mobile.api.model.Scenario;

final class ScenarioMonitorThread extends Thread {

	/** Parent fragment */
	private ScenarioListFragment fragment;

	/** Scenario id */
	private long scenarioId;

	/** Stop requested */
	private boolean stopRequested = false;

	/** Constructor */
	ScenarioMonitorThread(ScenarioListFragment a_fragment, long a_scenarioId) {
		super();
		fragment = a_fragment;
		scenarioId = a_scenarioId;
	}

	@Override
	public void run() {
		int i = 0;
		// requestStop takes effect only at this check, after the current fetch and sleep have
		// finished.
		while ((i < 10) && (!stopRequested)) {
			try {
				Log.d(ScenarioListFragment.TAG, "Monitoring scenario with id " + scenarioId);
				M2MBoxResponse response = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext())
						.getScenarioById(scenarioId);
				if (response.mSuccess) {
					Scenario updatedScenario = (Scenario) response.mResponse;
					for (int j = 0; j < fragment.scenarios.size(); j++) {
						// If no entry has this id, the list stays unchanged but message 0 is still
						// sent.
						if (((Scenario) fragment.scenarios.get(j)).getScenarioId() == scenarioId) {
							fragment.scenarios.set(j, updatedScenario);
							break;
						}
					}
					fragment.handler.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				Log.e(ScenarioListFragment.TAG, "Error updating scenario " + scenarioId, e);
			}
			try {
				Thread.sleep(2000);
			} catch (InterruptedException ie) {
				Log.e(ScenarioListFragment.TAG, "Error sleeping");
			}
			i++;
		}
	}

	public void requestStop() {
		stopRequested = true;
	}

}
