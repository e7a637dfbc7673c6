/*
 * When playback ends, returns to the recording list and leaves full screen. The activity flag is
 * cleared before the layout task runs, because FullScreenLayoutTask picks its layout from
 * activity.isFullScreen().
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener
{
    private VideoFragment fragment;

    CompletionListener(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        fragment.showRecordingList();
        fragment.activity.setFullScreen(false);
        fragment.setFullScreen(false,
                new FullScreenLayoutTask(this.fragment));

    }
}
