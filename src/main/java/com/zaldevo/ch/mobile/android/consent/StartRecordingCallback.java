package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

final class StartRecordingCallback implements M2MBoxAsyncCallback {

	private RecordingManager manager;
	private long sessionId;
	private RecordingListener listener;
	private VideoStreamProtocol protocol;

	StartRecordingCallback(RecordingManager aManager, long aSessionId, RecordingListener aListener,
			VideoStreamProtocol aProtocol) {

		manager = aManager;
		sessionId = aSessionId;
		listener = aListener;
		protocol = aProtocol;
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse aResponse) {

		if (aResponse.mSuccess && aResponse.mResponse != null) {

			manager.putSessionId(sessionId, (String)aResponse.mResponse);
			listener.onStarted(sessionId);

		} else {

			listener.onFailed(sessionId);
		}
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {

		M2MBoxResponse theResponse = null;

		if (manager.mediaManager.getVideoSession(sessionId) == null) {

			theResponse = manager.box.startVideoStreaming(sessionId, protocol);

			if (theResponse.mSuccess) {

				VideoSession theSession = (VideoSession)theResponse.mResponse;

				if (theSession != null) {

					manager.mediaManager.putVideoSession(sessionId, theSession);
				}
			}
		}

		theResponse = manager.box.startVideoRecording(sessionId);

		return theResponse;
	}
}
