/*
 * Runs the fragment's onUpdate whenever it is executed, with no isAdded check.
 */
package com.zaldevo.ch.mobile.android.fragment;

final class RefreshRunnable implements Runnable {
    private DeviceListFragment owner;

    RefreshRunnable(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    public final void run() {
        owner.onUpdate();
    }
}
