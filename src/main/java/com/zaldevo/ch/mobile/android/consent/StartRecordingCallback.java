/*
 * Starts recording one camera: execute runs the box calls, and onExecutionFinished reports the
 * outcome to the listener, storing the recording id on success.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

final class StartRecordingCallback implements M2MBoxAsyncCallback {

	private RecordingManager manager;
	private long cameraId;
	private RecordingListener listener;
	private VideoStreamProtocol protocol;

	StartRecordingCallback(RecordingManager aManager, long aCameraId, RecordingListener aListener,
			VideoStreamProtocol aProtocol) {

		manager = aManager;
		cameraId = aCameraId;
		listener = aListener;
		protocol = aProtocol;
	}

	@Override
	public void onExecutionFinished(M2MBoxResponse aResponse) {

		// The payload is taken as the recording id string; a success with no payload still counts
		// as failed.
		if (aResponse.mSuccess && aResponse.mResponse != null) {

			manager.putRecordingId(cameraId, (String)aResponse.mResponse);
			listener.onStarted(cameraId);

		} else {

			listener.onFailed(cameraId);
		}
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {

		M2MBoxResponse theResponse = null;

		// A stream is opened only when no session is stored for this camera, and the new session
		// is cached so later starts skip this.
		if (manager.mediaManager.getVideoSession(cameraId) == null) {

			theResponse = manager.box.startVideoStreaming(cameraId, protocol);

			if (theResponse.mSuccess) {

				VideoSession theSession = (VideoSession)theResponse.mResponse;

				if (theSession != null) {

					manager.mediaManager.putVideoSession(cameraId, theSession);
				}
			}
		}

		// Recording is requested even if opening the stream failed; only this response reaches
		// onExecutionFinished.
		theResponse = manager.box.startVideoRecording(cameraId);

		return theResponse;
	}
}
