package com.zaldevo.ch.mobile.android.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

final class PreparedListener implements OnPreparedListener {
    private VideoPlayer owner;

    private PreparedListener(VideoPlayer videoPlayer) {
        owner = videoPlayer;

    }

    PreparedListener(VideoPlayer videoPlayer,
                              byte byte0) {
        this(videoPlayer);
    }

    @Override
    public final void onPrepared(MediaPlayer mediaplayer) {
        owner.callback.onPreparing();

        // The cached mute state is applied now, because setMuted only changes volume while
        // playing. Mock data with the camera sound setting off always plays silent.
        mediaplayer.setVolume(owner.muted ? 0f : 1f, owner.muted ? 0f : 1f);
        if (M2MBox.mIsMockData && !SettingsActivity.cameraSoundEnabled) {
            mediaplayer.setVolume(0f, 0f);
        }
        mediaplayer.start();
        // playing becomes true only after onStarted returns.
        owner.callback.onStarted();
        owner.playing = true;
    }
}
