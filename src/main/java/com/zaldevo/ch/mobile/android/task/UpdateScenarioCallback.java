/*
 * ScenarioSaveTask builds this callback when the scenario already has a nonzero id. execute sends
 * the owner's scenario as it stands when execute runs. On success the task stores that scenario in
 * the gateway snapshot.
 */
package com.zaldevo.ch.mobile.android.task;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Wrapper for the updateScenario call
 * 
 */
final class UpdateScenarioCallback implements M2MBoxCallback {
	private ScenarioSaveTask owner;
	private M2MBox box;

	UpdateScenarioCallback(ScenarioSaveTask owner, M2MBox box) {
		this.owner = owner;
		this.box = box;
	}

	@Override
	public final  M2MBoxResponse execute() throws GenericServiceException {
		return box.updateScenario(owner.scenario);
	}
}
