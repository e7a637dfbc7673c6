package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.os.Message;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Async callback that retrieves the recording id of a certain camera
 */
final class RecordingIdCallback implements M2MBoxAsyncCallback {
	
	/** Fragment used */
	private CameraMosaicFragment fragment;
	
	/** Filtering camera id */
	private long cameraId;
	
	/** m2mBox */
	private M2MBox box;
	
	/**
	 * Constructor
	 * 
	 * @param a_fragment
	 *            Fragment used
	 * @param a_cameraId
	 *            Camera id being filtered
	 */
	RecordingIdCallback(CameraMosaicFragment a_fragment, long a_cameraId, M2MBox a_m2mBox) {
		fragment = a_fragment;
		cameraId = a_cameraId;
		box = a_m2mBox;
	}
	
	@Override
	public void onExecutionFinished(M2MBoxResponse response) {
		// mResponse must be a String or null; any other type throws ClassCastException.
		String recordingId = (String) response.mResponse;
		// The message uses what 3 and carries the recording id as obj. The camera id goes in the
		// data bundle under CAMERA_ID_KEY so the handler can tell cameras apart.
		Message message = fragment.handler4.obtainMessage(3, 0, 0, recordingId);
		Bundle bundle = new Bundle();
		bundle.putLong("CAMERA_ID_KEY", cameraId);
		message.setData(bundle);
		fragment.handler4.sendMessage(message);
	}

	@Override
	public M2MBoxResponse execute() throws GenericServiceException {
		return box.getCurrentRecordingId(cameraId);
	}

}
