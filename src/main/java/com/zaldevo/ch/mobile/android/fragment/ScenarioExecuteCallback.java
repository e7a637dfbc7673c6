/*
 * When the progress step succeeds, starts the given ExecuteScenarioTask with the scenario id and
 * RUN, and also starts a ScenarioMonitorThread that polls that scenario. Otherwise it hides the
 * progress bar.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.mobile.android.callback.ProgressCallback;
import com.mellano.ch.mobile.api.model.ScenarioExecutionCommand;

/**
 * Callback that executes the {@link ExecuteScenarioTask}
 */
final class ScenarioExecuteCallback implements ProgressCallback {

	/** Parent fragment */
	private ScenarioListFragment fragment;

	/** The task to be executed */
	private ExecuteScenarioTask executeTask;

	/** Scenario id */
	private Long scenarioId;

	ScenarioExecuteCallback(ScenarioListFragment a_fragment, ExecuteScenarioTask a_executeTask, Long a_scenarioId) {
		fragment = a_fragment;
		executeTask = a_executeTask;
		scenarioId = a_scenarioId;
	}

	@Override
	public void onResult(boolean success, int position) {
		if (success) {
			// The task and the monitor start together and run on separate threads, so the
			// monitor's first poll may come before the command is sent.
			executeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, scenarioId, ScenarioExecutionCommand.RUN);
			// Keeping the thread in fragment.pollThread gives the fragment a reference through
			// which requestStop can be called.
			fragment.pollThread = new ScenarioMonitorThread(fragment, scenarioId);
			fragment.pollThread.start();
		} else {
			fragment.progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onStart() {
		fragment.progressBar.setVisibility(View.INVISIBLE);
	}

}
