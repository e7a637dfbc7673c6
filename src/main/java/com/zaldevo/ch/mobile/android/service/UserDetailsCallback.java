/*
 * Background task queued by updateUserDetails when a user-details change was not applied in the
 * foreground. It fetches the user's personal details, stores their location sharing data for the
 * task's site in GatewaySnapshot, and resyncs geofences.
 */
package com.zaldevo.ch.mobile.android.service;

import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.response.UserPersonalDetailsResponse;

final class UserDetailsCallback extends BackgroundTask {

	private PushMessageHandler handler;

	UserDetailsCallback(PushMessageHandler handler, Long siteId) {
		super(siteId);
		this.handler = handler;
	}

	@Override
	protected final M2MBoxResponse execute(M2MBox m2mBox) throws M2MBoxException {
		M2MBoxResponse response = m2mBox.getUserPersonalDetails();
		if (response.mSuccess && response.mResponse != null) {
			UserPersonalDetailsResponse user = (UserPersonalDetailsResponse) response.mResponse;
			// siteId is inherited from BackgroundTask. Geofences are synced only after a
			// successful fetch.
			handler.gatewaySnapshot.updateLocationSharingData(
					user.getPersonalDetails(), siteId);
			GeofenceManager.getInstance(handler.app).sync();
		}
		// Returned unchanged on success and on failure; on failure nothing is cached or synced.
		return response;
	}
}
