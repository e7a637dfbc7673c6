package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zaldevo.ch.mobile.android.swipe.StreamCallback;
import com.zaldevo.ch.mobile.android.task.PlaylistDownloadThread;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

/**
 * Convenience class for stream loading and display.
 * To display a stream, the state machine polls the status of a video session until it is set to
 * ESTABLISHED, then hands the stream URL to the listener; a playlist URL can also be resolved to
 * its chunk list and checked before being handed over.
 * The sequence can be terminated at any time by calling the stop() method.
 * On success the listener receives onStreamReady() with the URL; on failure onStreamFailed();
 * when stopped, onStreamStopped().
 */

public final class StreamLoader implements Handler.Callback {

    Context      context;
    Handler      handler;
    StreamCallback  listener;
    Long         requestId;
    VideoStreamProtocol protocol;
    /**
     * One counter shared by session polling, playlist and chunk retries, and never reset. Retries
     * spent in one stage shrink the budget of the next.
     */
    int          retryCount = 0;

    /**
     * Static, so every loader locks the same object; it guards only stopped.
     */
    private static final Object LOCK = new Object();
    /**
     * Once set it is never cleared, so a stopped loader cannot be restarted.
     */
    private boolean stopped = false;

    public StreamLoader(Context context, StreamCallback listener, Long requestId, VideoStreamProtocol protocol) {
        this.context = context;
        this.listener = listener;
        this.requestId = requestId;
        this.protocol = protocol;
        // Binds to the constructing thread's Looper, so the loader must be created on a thread
        // that has one. Listener callbacks run there.
        this.handler = new Handler(this);
    }

    public final void pollSession(VideoSession videoSession) {
        boolean hasStopped;
        synchronized (LOCK) {
            hasStopped = stopped;
        }
        // When stopped, polling ends silently with no listener callback.
        if (!hasStopped) {
            M2MBox m2MBox = M2MBoxSingleton.getInstance(context);
            (new SessionStatusChecker(this, videoSession, m2MBox)).start();
        }
    }

    public final void fetchPlaylist(String url) {
        boolean hasStopped;
        synchronized (LOCK) {
            hasStopped = stopped;
        }
        if (!hasStopped) {
            PlaylistDownloadThread thread = new PlaylistDownloadThread();
            thread.startDownload(context, url, new PlaylistFileCallback(this, url));
        }
        else {
            // After stop, the listener gets onStreamStopped instead of a download.
            handler.post(new PlaylistFetchStoppedRunnable(this));
        }
    }

    final void fetchFile(String url) {
        boolean hasStopped;
        synchronized (LOCK) {
            hasStopped = stopped;
        }
        if (!hasStopped) {
            PlaylistDownloadThread thread = new PlaylistDownloadThread();
            thread.startDownload(context, url, new FileSizeCallback(this, url));
        }
        else {
            handler.post(new ChunkFetchStoppedRunnable(this));
        }
    }

    /**
     * Does not cancel a running thread or queued messages; it takes effect at the next stage
     * check.
     */
    public final void stop() {
        synchronized (LOCK) {
            stopped = true;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // 0 retries the playlist, 1 the chunk URL and 2 the session poll. Senders must put the
        // matching object type in obj.
        switch (msg.what) {
            case 0: fetchPlaylist((String) msg.obj); break;
            case 1: fetchFile((String) msg.obj); break;
            case 2: pollSession((VideoSession) msg.obj); break;
        }
        return true;
    }
}
