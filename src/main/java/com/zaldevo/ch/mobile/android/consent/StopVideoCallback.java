/*
 * Async callback that ends or releases a video stream. With stop set and a stored session,
 * execute() asks the box to stop streaming. Otherwise it returns a successful response without
 * calling the box. onExecutionFinished removes the stored session whenever stop is set, whatever
 * the result, and then calls onStopped.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.VideoSession;

final class StopVideoCallback implements M2MBoxAsyncCallback {

	private MediaSessionManager manager;
	private boolean stop;
	private long sessionId;
	private VideoSessionListener listener;

	StopVideoCallback(MediaSessionManager aManager, boolean aStop, long aSessionId, VideoSessionListener aListener) {

		manager = aManager;
		stop = aStop;
		sessionId = aSessionId;
		listener = aListener;
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse aResponse) {

		if (stop) {

			manager.removeVideoSession(sessionId);
		}

		listener.onStopped();
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {

		M2MBoxResponse theResponse = null;
		VideoSession theSession = manager.getVideoSession(sessionId);

		// When stop is false, the session stays stored and nothing is sent to the box.
		if (stop && theSession != null) {

			theResponse = manager.box.stopVideoStreaming(sessionId, theSession);

		} else {

			theResponse = new M2MBoxResponse();
			theResponse.mSuccess = true;
		}

		return theResponse;
	}
}
