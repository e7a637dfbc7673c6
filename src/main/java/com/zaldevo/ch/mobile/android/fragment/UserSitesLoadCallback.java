/*
 * Fetches user sites with getUserSitesBySiteId in execute. In onExecutionFinished it stores the
 * returned list in the fragment's gatewaySnapshot, where TargetTouchListener later reads it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

import java.util.List;

final class UserSitesLoadCallback implements M2MBoxAsyncCallback {

	private DestinationAlertsFragment fragment;
	private M2MBox box;

	UserSitesLoadCallback(DestinationAlertsFragment outerInstance, M2MBox box) {
		this.fragment = outerInstance;
		this.box = box;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getUserSitesBySiteId();
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse response) {
		// On failure the snapshot keeps its earlier sites; a null response would throw here.
		if (response.mSuccess) {
			fragment.gatewaySnapshot.setUserSites((List) response.mResponse);
		}
	}

}
