/*
 * Box callback used by MediaSessionManager.refreshImageSession. execute() sends the current image
 * session to the box's refreshImageSession and returns the box response, whose mResponse the
 * manager casts to the refreshed ImageSession.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.ImageSession;

final class RefreshImageCallback implements M2MBoxCallback {

	private MediaSessionManager manager;
	private ImageSession session;

	RefreshImageCallback(MediaSessionManager aManager, ImageSession aSession) {

		manager = aManager;
		session = aSession;
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {

		return manager.box.refreshImageSession(session);
	}
}
