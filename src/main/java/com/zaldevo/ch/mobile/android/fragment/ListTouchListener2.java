package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

// put the list fragment in search mode on touch
final class ListTouchListener2 implements View.OnTouchListener
{
    private VideoRecordingListFragment fragment;

    ListTouchListener2(VideoRecordingListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Called for every touch event; the result of setSearchMode decides whether the touch is
        // consumed.
        return fragment.setSearchMode(true);
    }
}
