package com.zaldevo.ch.mobile.android.fragment;

import android.media.MediaPlayer;

final class SoundPreparedListener implements MediaPlayer.OnPreparedListener
{
    /**
     * This variable contains a reference for the outer class.
     */
    private PartitionsFragment fragment;

    SoundPreparedListener(PartitionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer player)
    {
        // Starts the fragment's mediaPlayer field rather than the player passed in.
        fragment.voicePlayer.start();
    }
}
