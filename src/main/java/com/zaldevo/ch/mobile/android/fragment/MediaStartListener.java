/*
 * Starts playback as soon as a MediaPlayer reports it is prepared.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.media.MediaPlayer;

final class MediaStartListener implements MediaPlayer.OnPreparedListener
{
    @Override
    public final void onPrepared(final MediaPlayer mediaplayer)
    {
        mediaplayer.start();
    }
}
