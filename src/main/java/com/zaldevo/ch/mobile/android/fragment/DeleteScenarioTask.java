/*
 * Deletes a scenario in the background and updates the fragment's UI around it. onPreExecute shows
 * the progress bar, and doInBackground runs the delete through the box executor with a
 * DeleteScenarioCallback, asking the fragment to reload its scenarios from the worker thread on
 * success. onPostExecute hides the bar, shows an error toast on failure and finishes the action
 * mode only on success.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class DeleteScenarioTask extends AsyncTask<Long, Object, Boolean> {

	private ScenarioListFragment fragment;
	
	DeleteScenarioTask(ScenarioListFragment a_fragment) {
		fragment = a_fragment;
	}
	
	@Override
	protected Boolean doInBackground(Long... params) {
		return deleteScenarios(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		fragment.progressBar.setVisibility(View.INVISIBLE);
		if (!result) {
			UiUtils.showToastResource(fragment.activity, R.string.scenario_delete_error_message, fragment.isTablet);
		}
		if (fragment.actionMode != null) {
			if (result) {
				fragment.actionMode.finish();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Deletes the scenario
	 */
	private Boolean deleteScenarios(Long... args) {
		M2MBox m2mbox = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
		// If the executor throws, the exception is dropped and the result is the mSuccess of this
		// newly built response.
		M2MBoxResponse response = new M2MBoxResponse();
		try {
			response = m2mbox.executor(true, new DeleteScenarioCallback(m2mbox, args));
			if (response.mSuccess) {
				// Refresh the list because one scenario has changed
				fragment.loadScenarios();
			}
		} catch (Exception e) {
			// Not yet handled
		}
		return response.mSuccess;
	}

}
