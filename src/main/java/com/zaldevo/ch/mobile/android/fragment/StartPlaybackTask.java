/*
 * Asks the server to start a playback session for one record, then decides on the UI thread how
 * the stream is obtained. doInBackground stores the id in recordId, which StartPlaybackCallback
 * reads. It returns the VideoSession, or null when the call fails. If the fragment is still
 * attached, onPostExecute registers a StreamLoader for the record. It then either passes the
 * stream URL straight to the fragment, fetches a playlist or reports the stream as failed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;

import com.zaldevo.ch.mobile.android.util.StreamLoader;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.enums.VideoStreamProtocol;

/**
 * Background task implementation to allow a new thread in which to perform a start video playback
 * operation.
 */
final class StartPlaybackTask extends AsyncTask {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /** Current item record id. */
    Long recordId = null;

    /** Sole constructor. */
    StartPlaybackTask(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        Long[] values = (Long[]) params;
        // The playback request runs at a more favorable priority than a default background thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
        // Set before the executor runs, because the callback reads task.recordId; onPostExecute
        // reuses it.
        recordId = values[0];
        M2MBox box = M2MBoxSingleton.getInstance(owner.activity.getApplicationContext());
        M2MBoxResponse response = box.executor(true, 
            new StartPlaybackCallback(this, box));
        // A null response or an unsuccessful one gives null, which onPostExecute reports through
        // onStreamFailed.
        if (response != null && response.mSuccess) {
            return (VideoSession) response.mResponse;
        } else {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPostExecute(Object result) {
        VideoSession session = (VideoSession) result;
        // When the fragment is detached, the result is dropped and no loader is registered.
        if (owner.isAdded()) {
            super.onPostExecute(session);
            if (session != null) {
                // Begin fetching playlist from remote gateway server
                StreamLoader loader = new StreamLoader(owner.activity, owner, recordId, 
                        VideoStreamProtocol.HLS);
                synchronized (VideoRecordingListFragment.recordsLock) {
                    // The loader is registered before the URL is checked, so it stays in
                    // pendingTasks2 even when the URL is rejected.
                    owner.pendingTasks2.put(recordId, loader);
                }
                String streamUrl = session.getStreamHlsUrl();
                // A URL containing "recordUID=null" is treated like a missing URL.
                if (streamUrl != null && !streamUrl.contains("recordUID=null")) {
                    // A URL that already carries a token is used directly; otherwise the loader
                    // fetches the playlist first.
                    if (streamUrl.contains("token=")) {
                        owner.onStreamReady(streamUrl, recordId);
                    } else {
                        loader.fetchPlaylist(streamUrl);
                    }
                } else {
                    owner.handler.sendEmptyMessage(1);
                }
            } else {
                // Report the stream as failed
                owner.onStreamFailed(recordId);
            }
        }
    }

}
