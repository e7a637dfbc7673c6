/*
 * Runs when MediaPlayerListener's 5000 ms HLS timeout was not cancelled, stopping that stream and
 * showing a stream-failed toast.
 */
package com.zaldevo.ch.mobile.android.widget;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class TimeoutRunnable implements Runnable {
    private MediaPlayerListener parent;

    TimeoutRunnable(MediaPlayerListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.layout.stopStreaming(parent.streamId, true, false);
        UiUtils.showToastResource(parent.layout.activity, R.string.camera_stream_failed, false);
    }
}
