/*
 * Wraps a scenario execution command for the box executor; ExecuteScenarioTask passes its own task
 * parameters straight through as args.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.ScenarioExecutionCommand;

final class ExecuteScenarioCommandCallback implements M2MBoxCallback {
	
	/** Abstract m2mbox */
	private M2MBox m2mbox;
	
	/** Params */
	private Object[] args;
	
	/** Constructor */
	ExecuteScenarioCommandCallback(M2MBox m2mbox, Object[] args) {
		this.m2mbox = m2mbox;
		this.args = args;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		// Expects args[0] to be the Long scenario id and args[1] a ScenarioExecutionCommand, as
		// ScenarioExecuteCallback supplies; other types throw ClassCastException.
		return m2mbox.sendScenarioExecutionCommand((Long)args[0], (ScenarioExecutionCommand)args[1]);
	}
	
}
