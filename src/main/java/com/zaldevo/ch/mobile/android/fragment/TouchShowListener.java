package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TouchShowListener implements View.OnTouchListener {
    private DeviceListFragment owner;

    TouchShowListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Any touch switches the fragment into search mode. The result of setSearchMode decides
     * whether the touch is consumed.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return owner.setSearchMode(true);
    }
}
