/*
 * Shared holder for media work against the M2MBox. It starts and stops video streams through async
 * callbacks, keeps the returned VideoSession for each session id, and runs an ImageLoaderThread
 * for each session id to poll still images. StartVideoCallback stores a session with
 * putVideoSession and StopVideoCallback reads it and removes it. A stream must therefore be
 * started here before stopVideoStreaming has a session to send to the box.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.ImageSession;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

import java.util.concurrent.atomic.AtomicReference;

public final class MediaSessionManager {

	private static MediaSessionManager instance = null;

	M2MBox box = null;

	/**
	 * Session id to VideoSession. StartVideoCallback fills it, StopVideoCallback reads it and
	 * removes from it.
	 */
	private final AtomicReference videoSessions = new AtomicReference(new LongSparseArray());

	/**
	 * Session id to its running ImageLoaderThread; cancelImageLoad looks threads up here.
	 */
	private final LongSparseArray imageThreads = new LongSparseArray();

	private MediaSessionManager(Context aContext) {

		box = M2MBoxSingleton.getInstance(aContext);
	}

	/**
	 * Created on first use with the first caller's context. After reset() the next call builds a
	 * new instance.
	 */
	public static MediaSessionManager getInstance(Context aContext) {

		if (instance == null) {

			instance = new MediaSessionManager(aContext);
		}

		return instance;
	}

	public static void reset() {

		instance = null;
	}

	public final void startVideoStreaming(
			long aSessionId, VideoSessionListener aListener, VideoStreamProtocol aProtocol) {

		box.executorAsync(true, new StartVideoCallback(this, aSessionId, aListener, aProtocol));
	}

	public final void stopVideoStreaming(long aSessionId, boolean aStop, VideoSessionListener aListener) {

		box.executorAsync(true, new StopVideoCallback(this, aStop, aSessionId, aListener));
	}

	public final void loadImage(Activity aActivity, long aSessionId, ImageLoadListener aListener) {

		ImageLoaderThread theThread = new ImageLoaderThread(this, aActivity, aSessionId, aListener);
		// The thread is recorded before it starts, so cancelImageLoad can find it right away.
		imageThreads.put(aSessionId, theThread);
		theThread.start();
	}

	/**
	 * Interrupting ends the thread's polling loop; the entry is then dropped. An unknown id does
	 * nothing.
	 */
	public final void cancelImageLoad(long aSessionId) {

		CancellableThread theThread = (CancellableThread)imageThreads.get(aSessionId);

		if (theThread != null) {

			theThread.interrupt();
			imageThreads.remove(aSessionId);
		}
	}

	/**
	 * A null id is ignored here and in the other two session accessors, and getVideoSession
	 * returns null for it.
	 */
	public final void putVideoSession(Long aSessionId, VideoSession aValue) {

		if (aSessionId != null) {

			((LongSparseArray)videoSessions.get()).put(aSessionId, aValue);
		}
	}

	public final VideoSession getVideoSession(Long aSessionId) {

		if (aSessionId != null) {

			return (VideoSession)((LongSparseArray)videoSessions.get()).get(aSessionId);
		}

		return null;
	}

	public final void removeVideoSession(Long aSessionId) {

		if (aSessionId != null) {

			((LongSparseArray)videoSessions.get()).remove(aSessionId);
		}
	}

	/**
	 * Called from an ImageLoaderThread, which waits for the result. If the box call throws, the
	 * empty response created above is kept, and its mResponse is returned as it stands.
	 */
	ImageSession refreshImageSession(ImageSession aSession) {

		M2MBoxResponse theResponse = new M2MBoxResponse();

		try {

			theResponse = box.executor(true, new RefreshImageCallback(this, aSession));

		} catch (Exception theExc) {
		}

		return (ImageSession)theResponse.mResponse;
	}
}
