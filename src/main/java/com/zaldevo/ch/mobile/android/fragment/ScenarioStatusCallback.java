/*
 * Wraps a scenario status change for the box executor. ScenarioStatusTask builds it from the
 * parameters that the enable and disable callbacks pass.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.ScenarioStatus;

final class ScenarioStatusCallback implements M2MBoxCallback {
	
	/** Abstract m2mbox */
	private M2MBox m2mbox;
	
	/** Params */
	private Object[] args;
	
	/** Constructor */
	ScenarioStatusCallback(M2MBox m2mbox, Object[] params) {
		this.m2mbox = m2mbox;
		this.args = params;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		// args must hold a Long id followed by a ScenarioStatus; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		return m2mbox.updateScenarioStatus((Long)args[0], (ScenarioStatus)args[1]);
	}
	
}
