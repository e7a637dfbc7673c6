package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

// close the list fragment's open side panel on touch
final class VideoRecordingListTouchListener implements View.OnTouchListener
{
    private VideoRecordingListFragment fragment;

    VideoRecordingListTouchListener(VideoRecordingListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Called for every touch event; the result of closePanel decides whether the touch is
        // consumed.
        return fragment.closePanel(true);
    }
}
