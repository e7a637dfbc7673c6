/*
 * Consumes every touch while the fragment's progress bar is visible, so the form behind it can't
 * be used while it is shown.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ProgressTouchListener implements View.OnTouchListener{
    private DeviceEditFragment fragment;

    ProgressTouchListener( DeviceEditFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch( View v, MotionEvent event ){
        return fragment.progressBar.getVisibility() == View.VISIBLE;
    }
}
