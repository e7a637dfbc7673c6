/*
 * Passes MediaPlayer info codes to the owner's callback, whose return value tells MediaPlayer
 * whether the info was handled.
 */
package com.zaldevo.ch.mobile.android.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnInfoListener;

final class InfoListener implements OnInfoListener {
    private VideoPlayer owner;

    private InfoListener(VideoPlayer videoPlayer) {
        owner = videoPlayer;

    }

    InfoListener(VideoPlayer videoPlayer,
                          byte byte0) {
        this(videoPlayer);
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return owner.callback.onInfo(what, extra);
    }
}
