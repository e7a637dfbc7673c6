/*
 * Single shared holder that starts and stops camera recordings through the M2M box and keeps each
 * camera's recording id in a map keyed by camera id. Start and stop each hand a callback object to
 * the box's asynchronous executor, and those callbacks reach back into the box, media session
 * manager and id map held here.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

import java.util.concurrent.atomic.AtomicReference;

public final class RecordingManager {

	private static RecordingManager instance = null;

	MediaSessionManager mediaManager = null;

	M2MBox box = null;

	private final AtomicReference recordingIds = new AtomicReference(new LongSparseArray());

	private RecordingManager(Context aContext) {

		box = M2MBoxSingleton.getInstance(aContext);
		mediaManager = MediaSessionManager.getInstance(aContext);
	}

	public static RecordingManager getInstance(Context aContext) {

		// The context from the first call builds the instance; contexts passed later are ignored
		// until reset.
		if (instance == null) {

			instance = new RecordingManager(aContext);
		}

		return instance;
	}

	public static void reset() {

		// The next getInstance builds a new manager, whose id map starts empty.
		instance = null;
	}

	public final void startRecording(long aCameraId, RecordingListener aListener, VideoStreamProtocol aProtocol) {

		box.executorAsync(true, new StartRecordingCallback(this, aCameraId, aListener, aProtocol));
	}

	public final void stopRecording(long aCameraId, RecordingListener aListener) {

		box.executorAsync(true, new StopRecordingCallback(this, aCameraId, aListener));
	}

	public final void putRecordingId(Long aCameraId, String aValue) {

		// Null camera ids are skipped here and in remove; getRecordingId returns null for them.
		if (aCameraId != null) {

			((LongSparseArray)recordingIds.get()).put(aCameraId, aValue);
		}
	}

	public final String getRecordingId(Long aCameraId) {

		if (aCameraId != null) {

			return (String)((LongSparseArray)recordingIds.get()).get(aCameraId);
		}

		return null;
	}

	public final void removeRecordingId(Long aCameraId) {

		if (aCameraId != null) {

			((LongSparseArray)recordingIds.get()).remove(aCameraId);
		}
	}
}
