/*
 * Async callback that stops a video recording for a camera id. execute() looks up the recording id
 * that the RecordingManager holds for that camera and asks the box to stop it. On success the id
 * is removed and onStopped is called, otherwise onFailed is called, both with the camera id.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class StopRecordingCallback implements M2MBoxAsyncCallback {

	private RecordingManager manager;
	private long cameraId;
	private RecordingListener listener;

	StopRecordingCallback(RecordingManager aManager, long aCameraId, RecordingListener aListener) {

		manager = aManager;
		cameraId = aCameraId;
		listener = aListener;
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse aResponse) {

		// After a failure the recording id stays stored, so a later stop can use it again.
		if (aResponse.mSuccess) {

			manager.removeRecordingId(cameraId);
			listener.onStopped(cameraId);

		} else {

			listener.onFailed(cameraId);
		}
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {

		String theRecordingId = manager.getRecordingId(cameraId);
		return manager.box.stopVideoRecording(cameraId, theRecordingId);
	}
}
