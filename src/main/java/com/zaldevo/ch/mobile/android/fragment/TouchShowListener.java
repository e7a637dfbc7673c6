package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TouchShowListener implements View.OnTouchListener {
    private DeviceListFragment owner;

    TouchShowListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Any touch closes an open panel. The result of closePanel decides
     * whether the touch is consumed.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return owner.closePanel(true);
    }
}
