package com.zaldevo.ch.mobile.android.task;

import android.os.AsyncTask;

import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.mobile.api.model.Scenario;

/**
 * Save Scenario Async Task to send scenario changes to the server.
 */
public final class ScenarioSaveTask extends AsyncTask {
	private BaseFragment fragment = null;
	private int index;
	Scenario scenario;

	/**
	 * Simple async task to create or update a given scenario
	 * 
	 * @param fragment The fragment to receive the result.
	 * @param scenario The scenario object itself.
	 */
	public ScenarioSaveTask(BaseFragment fragment, Scenario scenario) {
		this.scenario = scenario;
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// params must be Integers; the first is the index returned to the fragment with the
		// response.
		return saveScenario((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object responseObject) {
		M2MBoxResponse response = (M2MBoxResponse) responseObject;

		super.onPostExecute(response);

		// The fragment always gets {response, index}; response is null when saving threw an
		// exception.
		fragment.onEvent(new Object[] { response, index });
	}

	private M2MBoxResponse saveScenario(Integer... params) {
		index = params[0].intValue();
		M2MBox box = M2MBoxSingleton.getInstance(fragment.getContext());

		M2MBoxResponse response = new M2MBoxResponse();
		// This unsuccessful response is returned unchanged when no box is available.
		response.mSuccess = false;

		try {
			// Issues updateScenario or createScenario to the MBox
			if (box != null) {
				// Id 0 means the scenario does not exist yet and is created; any other id is
				// updated.
				if(scenario.getScenarioId() != 0) {
					response = box.executor(true, new UpdateScenarioCallback(this, box));
				}
				else {
					response = box.executor(true, new CreateScenarioCallback(this, box));
				}

			}

			if (response != null && response.mSuccess) {
				if(scenario.getScenarioId() == 0) {
					// After a create, mResponse holds the new id as a string, e.g. "57" gives 57;
					// a non-numeric value makes the whole result null.
					long scenarioId = Long.parseLong((String) response.mResponse);

					scenario.setScenarioId(scenarioId);
				}

				// The snapshot is updated only after a successful save, with the new id set for
				// created scenarios.
				GatewaySnapshot.getInstance(fragment.getContext()).updateScenario(scenario);
			}
		} catch (Exception e) {
			response = null;
		}

		return response;
	}
}
