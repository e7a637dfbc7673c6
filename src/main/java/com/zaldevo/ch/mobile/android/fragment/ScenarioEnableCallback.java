/*
 * Same flow as the disable callback, but with ENABLED. On success the given ScenarioStatusTask
 * runs on the thread pool with the scenario id and ENABLED. On failure the progress bar is hidden.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.mobile.android.callback.ProgressCallback;
import com.mellano.ch.api.model.enums.ScenarioStatus;

/**
 * Callback that enables a scenario
 */
final class ScenarioEnableCallback implements ProgressCallback {

	/** Parent fragment */
	private ScenarioListFragment fragment;

	/** The task to be executed */
	private ScenarioStatusTask statusTask;

	/** Scenario id */
	private Long scenarioId;

	ScenarioEnableCallback(ScenarioListFragment a_fragment, ScenarioStatusTask a_statusTask, Long a_scenarioId) {
		fragment = a_fragment;
		statusTask = a_statusTask;
		scenarioId = a_scenarioId;
	}

	@Override
	public void onResult(boolean success, int position) {
		if (success) {
			// Executing the same task a second time throws IllegalStateException, so one task
			// serves one result.
			statusTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, scenarioId, ScenarioStatus.ENABLED);
		} else {
			fragment.progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onStart() {
		fragment.progressBar.setVisibility(View.INVISIBLE);
	}

}
