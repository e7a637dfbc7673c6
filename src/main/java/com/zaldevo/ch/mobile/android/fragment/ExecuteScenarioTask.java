/*
 * Sends a scenario execution command in the background while the scenario list is disabled and the
 * progress bar is shown. doInBackground hands its parameters to ExecuteScenarioCommandCallback
 * through the box executor and asks the fragment to reload scenarios on success. onPostExecute
 * restores the UI whatever the outcome.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class ExecuteScenarioTask extends AsyncTask<Object, Object, Boolean> {

	private ScenarioListFragment fragment;
	
	ExecuteScenarioTask(ScenarioListFragment a_fragment) {
		fragment = a_fragment;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		return executeCommand(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		fragment.progressBar.setVisibility(View.INVISIBLE);
		// Whatever the result, the action mode closes and the list is enabled again, undoing
		// onPreExecute.
		if (fragment.actionMode != null) {
			fragment.actionMode.finish();
		}
		fragment.scenarioList.setEnabled(true);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.scenarioList.setEnabled(false);
	}

	private Boolean executeCommand(Object... params) {
		M2MBox m2mbox = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
		// If the executor throws, the exception is dropped and the result is the mSuccess of this
		// newly built response.
		M2MBoxResponse response = new M2MBoxResponse();
		try {
			response = m2mbox.executor(true, new ExecuteScenarioCommandCallback(m2mbox, params));
			if (response.mSuccess) {
				// Refresh the list because one scenario has changed
				fragment.loadScenarios();
			}
		} catch (Exception ge) {
			// Ignored
		}
		return response.mSuccess;
	}

}
