/*
 * Async callback that asks the box to start a video stream for a session id with the chosen
 * protocol. It stores the returned VideoSession in the manager and reports it to the listener.
 * StopVideoCallback later sends this stored session when stopping the stream.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

final class StartVideoCallback implements M2MBoxAsyncCallback {

	private MediaSessionManager manager;
	private long sessionId;
	private VideoSessionListener listener;
	private VideoStreamProtocol protocol;

	StartVideoCallback(MediaSessionManager aManager, long aSessionId, VideoSessionListener aListener,
			VideoStreamProtocol aProtocol) {

		manager = aManager;
		sessionId = aSessionId;
		listener = aListener;
		protocol = aProtocol;
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse aResponse) {

		// mSuccess is not consulted, so the listener receives mResponse as it is, whether or not
		// the call succeeded.
		VideoSession theSession = (VideoSession)aResponse.mResponse;
		manager.putVideoSession(sessionId, theSession);
		listener.onStarted(theSession);
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {

		return manager.box.startVideoStreaming(sessionId, protocol);
	}
}
