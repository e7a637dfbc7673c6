/*
 * Receives the fingerprint result for a delete. On success it runs the prepared DeleteScenarioTask
 * with the chosen scenario id; on failure it hides the progress bar that
 * ScenarioListDeleteConfirmListener showed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.mobile.android.callback.ProgressCallback;

// Callback for delete operation requiring asynchronous task completion
final class ScenarioDeleteCallback implements ProgressCallback {
	private ScenarioListDeleteConfirmListener deleteListener;
	private DeleteScenarioTask deleteTask;
	private Long scenarioId;
	
	ScenarioDeleteCallback(ScenarioListDeleteConfirmListener listener, DeleteScenarioTask task, Long id) {
		deleteListener = listener;
		deleteTask = task;
		scenarioId = id;
	}
	
	@Override
	public final void onResult(boolean success, int statusCode) {
		if (success) {
			// An AsyncTask runs only once, so a second successful result on the same callback
			// would throw. The thread pool lets the task run beside other AsyncTasks instead of
			// waiting in the serial queue.
			deleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					scenarioId);
		} else {
			deleteListener.fragment.progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onStart() {
		// Hides the progress bar again as soon as authentication starts.
		deleteListener.fragment.progressBar.setVisibility(View.INVISIBLE);
	}
}
