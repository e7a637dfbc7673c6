package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;

/**
 * One-shot listener: it fills the grid on the first pre-draw, when the view has its size, then
 * removes itself.
 */
final class PairingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private DeviceListFragment2 fragment;

    PairingPreDrawListener(DeviceListFragment2 fragment) {
        this.fragment = fragment;
    }

    public final boolean onPreDraw() {
        DeviceListFragment2.showAvailableDevices(this.fragment, this.fragment.getView());
        this.fragment.getView().getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
