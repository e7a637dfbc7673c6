/*
 * Filter listener that holds the picker fragment only through a WeakReference, so a pending filter
 * result does not keep the fragment from being garbage collected.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.Filter;

import java.lang.ref.WeakReference;

final class WeakFilterListener implements Filter.FilterListener {

    private final WeakReference fragmentRef;

    WeakFilterListener(DevicePairingPickerFragment fragment) {
        fragmentRef = new WeakReference(fragment);
    }

    @Override
    public final void onFilterComplete(int count) {
        try {
            fragmentRef.get();
        } catch (Throwable e) {
        }
    }
}
