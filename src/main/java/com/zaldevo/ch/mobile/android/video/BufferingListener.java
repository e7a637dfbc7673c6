/*
 * Forwards MediaPlayer buffering progress, a percentage, to the owning player's callback, which
 * must already be set.
 */
package com.zaldevo.ch.mobile.android.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;

final class BufferingListener implements OnBufferingUpdateListener {
    private VideoPlayer owner;

    private BufferingListener(VideoPlayer videoPlayer) {
        owner = videoPlayer;

    }

    BufferingListener(VideoPlayer videoPlayer,
                               byte byte0) {
        this(videoPlayer);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaplayer, int i) {
        // The callback is read from the owner when the event arrives, so a later setCallback
        // applies to subsequent events.
        PlayerCallback callback = owner.callback;
        mediaplayer.getVideoWidth();
        mediaplayer.getVideoHeight();
        callback.onBuffering(i);
    }
}
