package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ViewClickOnTouchListener implements View.OnTouchListener {
    private DeviceListFragment owner;

    ViewClickOnTouchListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Every touch is turned into a click. The touch counts as consumed only while the progress bar
     * is visible (0 is View.VISIBLE).
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.performClick();
        return owner.progressBar.getVisibility() == 0;
    }
}
