/*
 * Consumes touches on the progress overlay only while it is VISIBLE, so controls beneath it cannot
 * be used during a save. Otherwise the listener leaves the event unhandled.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

// prevent touch events from progress modal
final class VideoRecordSettingsProgressTouchListener implements View.OnTouchListener
{
    private VideoRecordSettingsFragment fragment;

    VideoRecordSettingsProgressTouchListener(VideoRecordSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        return fragment.progressBar.getVisibility() == View.VISIBLE;
    }
}
