/*
 * Passes each video size report from MediaPlayer to the owner's callback; MediaPlayer reports 0 by
 * 0 when there is no video or the size is not yet known.
 */
package com.zaldevo.ch.mobile.android.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnVideoSizeChangedListener;

final class VideoSizeListener implements OnVideoSizeChangedListener {
    private VideoPlayer owner;

    private VideoSizeListener(VideoPlayer videoPlayer) {
        owner = videoPlayer;

    }

    VideoSizeListener(VideoPlayer videoPlayer,
                               byte byte0) {
        this(videoPlayer);
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
        owner.callback.onVideoSizeChanged(videoWidth, videoHeight);
    }
}
