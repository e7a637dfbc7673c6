package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class StopRecordingCallback implements M2MBoxAsyncCallback {

	private RecordingManager manager;
	private long sessionId;
	private RecordingListener listener;

	StopRecordingCallback(RecordingManager aManager, long aSessionId, RecordingListener aListener) {

		manager = aManager;
		sessionId = aSessionId;
		listener = aListener;
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse aResponse) {

		if (aResponse.mSuccess) {

			manager.removeSessionId(sessionId);
			listener.onStopped(sessionId);

		} else {

			listener.onFailed(sessionId);
		}
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {

		String theSessionId = manager.getSessionId(sessionId);
		return manager.box.stopVideoRecording(sessionId, theSessionId);
	}
}
