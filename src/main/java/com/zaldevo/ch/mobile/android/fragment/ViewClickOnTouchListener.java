package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ViewClickOnTouchListener implements View.OnTouchListener {
    private DeviceListFragment owner;

    ViewClickOnTouchListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * A touch is turned into a click when it is released. The touch counts as consumed only while the progress bar
     * is visible.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return owner.progressBar.getVisibility() == View.VISIBLE;
    }
}
