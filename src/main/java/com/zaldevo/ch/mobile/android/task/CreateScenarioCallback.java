/*
 * ScenarioSaveTask builds this callback when the scenario's id is 0 and hands it to the box
 * executor. execute sends the owner's scenario field as it stands when execute runs, not when the
 * callback was built.
 */
package com.zaldevo.ch.mobile.android.task;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Wrapper for the createScenario call
 * 
 */
final class CreateScenarioCallback implements M2MBoxCallback {
	private ScenarioSaveTask owner;
	private M2MBox box;

	CreateScenarioCallback(ScenarioSaveTask owner, M2MBox box) {
		this.owner = owner;
		this.box = box;
	}

	@Override
	public final  M2MBoxResponse execute() throws GenericServiceException {
		return box.createScenario(owner.scenario);
	}
}
