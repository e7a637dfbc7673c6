package com.zaldevo.ch.mobile.android.util;

import android.media.MediaPlayer;

/**
 * Plays the countdown's sound once it is prepared, unless the countdown was cancelled meanwhile.
 */
final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    private CountDownTimerTask countDown;

    PlaybackPreparedListener(CountDownTimerTask countDown) {
        this.countDown = countDown;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        if (countDown.mediaPlayer == player) {
            player.start();
        }
    }
}
