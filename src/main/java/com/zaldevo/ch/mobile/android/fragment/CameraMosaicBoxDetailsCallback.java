/*
 * Loads an M2M box's details and uses them to show or hide the fragment's privacy-mode message.
 * execute fetches the details with the stored forceRefresh flag. onExecutionFinished casts a
 * non-null response to CustomerGatewayDetails and shows the message only when video is disabled.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.CustomerGatewayDetails;

final class CameraMosaicBoxDetailsCallback implements
		M2MBoxAsyncCallback {
	private CameraMosaicFragment fragment;
	private M2MBox box;
	private boolean forceRefresh;

	CameraMosaicBoxDetailsCallback(
			CameraMosaicFragment fragment,
			M2MBox box, boolean forceRefresh) {
		this.fragment = fragment;
		this.box = box;
		// forceRefresh is kept as given, so execute() passes the caller's value.
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse result) {
		// A null response leaves the message's visibility as it was.
		if (result.mResponse != null) {
			// Check for Privacy
			CustomerGatewayDetails details = (CustomerGatewayDetails) result.mResponse;
			fragment.privacyModeMessage.setVisibility(details.isVideoEnabled() ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getBoxDetails(forceRefresh);
	}
}
