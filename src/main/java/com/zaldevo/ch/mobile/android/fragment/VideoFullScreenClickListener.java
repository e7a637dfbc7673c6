/*
 * A click flips the activity's full-screen state, then the video fragment re-lays itself out for
 * that state through a FullScreenLayoutTask.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class VideoFullScreenClickListener implements View.OnClickListener
{
    private VideoFragment fragment;

    VideoFullScreenClickListener(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Toggle the full-screen flag, then lay out to match.
        fragment.activity.setFullScreen(!fragment.activity.isFullScreen());
        // Passes the state read back from the activity, not the negated value computed above.
        fragment.setFullScreen(fragment.activity.isFullScreen(),
                new FullScreenLayoutTask(this.fragment));
    }
}
