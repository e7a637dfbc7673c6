/*
 * Supplies a one-call gateway request that fetches every scenario from the box it was built with;
 * loadScenarios passes it to that box's executor.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

// Callback to execute network fetch to obtain account scenarios from gateway
final class GatewayScenariosCallback implements M2MBoxCallback {
	private M2MBox box;
	
	GatewayScenariosCallback(M2MBox box) {
		this.box = box;
	}
	
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		// Any GenericServiceException from the box is not caught here and goes back to the caller.
		return box.getAllScenarios();
	}
}
