/*
 * Marks the owner as not playing and passes the error codes to its callback;
 * VideoPlayer.setDataSource also calls it directly when the source cannot be set.
 */
package com.zaldevo.ch.mobile.android.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

final class ErrorListener implements OnErrorListener {
    private VideoPlayer owner;

    private ErrorListener(VideoPlayer videoPlayer) {
        owner = videoPlayer;

    }

    ErrorListener(VideoPlayer videoPlayer,
                           byte byte0) {
        this(videoPlayer);
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        owner.playing = false;
        // Returning false lets MediaPlayer go on to call the completion listener.
        return owner.callback.onError(what, extra);
    }
}
