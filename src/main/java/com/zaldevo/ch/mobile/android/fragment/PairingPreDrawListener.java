/*
 * Calls showAvailableDevices once, just before the picker's view is first drawn, then unregisters
 * itself; returning true lets that draw proceed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;

final class PairingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private DevicePairingPickerFragment fragment;

    PairingPreDrawListener(DevicePairingPickerFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onPreDraw() {
        DevicePairingPickerFragment.showAvailableDevices(this.fragment, this.fragment.getView());
        this.fragment.getView().getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
