/*
 * Changes a scenario's status in the background. The progress bar is shown first, then the update
 * runs through the box executor with ScenarioStatusCallback, and the fragment reloads scenarios on
 * success. The bar is hidden afterwards, and no message is shown on failure.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class ScenarioStatusTask extends AsyncTask<Object, Object, Boolean> {

	private ScenarioListFragment fragment;
	
	ScenarioStatusTask(ScenarioListFragment a_fragment) {
		fragment = a_fragment;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		return updateStatus(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		fragment.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	private Boolean updateStatus(Object... params) {
		M2MBox m2mbox = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
		// If the executor throws, the exception is ignored and the result is the mSuccess of this
		// newly built response.
		M2MBoxResponse response = new M2MBoxResponse();
		try {
			response = m2mbox.executor(true, new ScenarioStatusCallback(m2mbox, params));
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
