/*
 * On a playback error, leaves full screen in the same order as on completion: flag first, layout
 * second. It returns false, so the error is reported as not handled here.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener
{
    private VideoFragment fragment;

    ErrorListener(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        fragment.activity.setFullScreen(false);
        fragment.setFullScreen(false,
                new FullScreenLayoutTask(fragment));
        return false;
    }
}
