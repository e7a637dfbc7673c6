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

	private final AtomicReference sessionIds = new AtomicReference(new LongSparseArray());

	private RecordingManager(Context aContext) {

		box = M2MBoxSingleton.getInstance(aContext);
		mediaManager = MediaSessionManager.getInstance(aContext);
	}

	public static RecordingManager getInstance(Context aContext) {

		if (instance == null) {

			instance = new RecordingManager(aContext);
		}

		return instance;
	}

	public static void reset() {

		instance = null;
	}

	public final void startRecording(long aSessionId, RecordingListener aListener, VideoStreamProtocol aProtocol) {

		box.executorAsync(true, new StartRecordingCallback(this, aSessionId, aListener, aProtocol));
	}

	public final void stopRecording(long aSessionId, RecordingListener aListener) {

		box.executorAsync(true, new StopRecordingCallback(this, aSessionId, aListener));
	}

	public final void putSessionId(Long aSessionId, String aValue) {

		if (aSessionId != null) {

			((LongSparseArray)sessionIds.get()).put(aSessionId, aValue);
		}
	}

	public final String getSessionId(Long aSessionId) {

		if (aSessionId != null) {

			return (String)((LongSparseArray)sessionIds.get()).get(aSessionId);
		}

		return null;
	}

	public final void removeSessionId(Long aSessionId) {

		if (aSessionId != null) {

			((LongSparseArray)sessionIds.get()).remove(aSessionId);
		}
	}
}
