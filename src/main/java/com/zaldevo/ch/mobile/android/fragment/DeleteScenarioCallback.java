/*
 * Wraps a scenario delete request as a callback for the box executor, holding the box and the ids
 * that DeleteScenarioTask passes until execute is called.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class DeleteScenarioCallback implements M2MBoxCallback {
	
	/** Abstract m2mbox */
	private M2MBox m2mbox;
	
	/** Scenario ids to delete */
	private Long[] scenarioIds;
	
	/** Constructor */
	DeleteScenarioCallback(M2MBox m2mbox, Long[] args) {
		this.m2mbox = m2mbox;
		scenarioIds = args;
	}

	/**
	 * Reads index 0 only, so an empty id array throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		// Only the first id is deleted
		return m2mbox.deleteScenario(scenarioIds[0]);
	}
	
}
