package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.task.CancellableThread;

/**
 * Task that fetches the video records from the server.
 */
final class RefreshViewRunnable extends CancellableThread {

    /** Reference to invoking fragment. */
    private VideoRecordingListFragment owner;

    /** Sole constructor. */
    RefreshViewRunnable(VideoRecordingListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        // Same server fetch as a refresh start, run on this thread once it is started.
        owner.fetchRecordsFromServer();
    }

}
