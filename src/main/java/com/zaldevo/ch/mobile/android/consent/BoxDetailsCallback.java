/*
 * Async box callback that loads the gateway details and passes them to the owning reloader's
 * details listener. execute() asks the box for the details, passing includeDetails through
 * unchanged. onExecutionFinished then delivers the result.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.CustomerGatewayDetails;

final class BoxDetailsCallback implements M2MBoxAsyncCallback {

	private GatewayReloader owner;

	private M2MBox box;

	private boolean includeDetails;

	BoxDetailsCallback(GatewayReloader aOwner, M2MBox aBox, boolean aIncludeDetails) {

		owner = aOwner;
		box = aBox;
		includeDetails = aIncludeDetails;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {

		return box.getBoxDetails(includeDetails);
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse aResponse) {

		// A failed response is delivered as null, so every GatewayDetailsListener must accept null
		// details.
		CustomerGatewayDetails theDetails = aResponse.mSuccess ?
				(CustomerGatewayDetails)aResponse.mResponse : null;
		owner.detailsListener.onDetailsLoaded(theDetails);
	}
}
