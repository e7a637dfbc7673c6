/*
 * Reports the end of playback to the owner's callback and marks the owner as not playing.
 */
package com.zaldevo.ch.mobile.android.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class CompletionListener implements OnCompletionListener {
    private VideoPlayer owner;

    private CompletionListener(VideoPlayer videoPlayer) {
        owner = videoPlayer;

    }

    CompletionListener(VideoPlayer videoPlayer,
                                byte byte0) {
        this(videoPlayer);
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer) {
        // onCompleted runs before playing is cleared, so isPlaying still returns true inside it.
        owner.callback.onCompleted();
        owner.playing = false;
    }
}
