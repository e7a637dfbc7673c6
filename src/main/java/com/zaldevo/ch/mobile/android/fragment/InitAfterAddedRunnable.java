package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.adapter.DeviceListAdapter3;

final class InitAfterAddedRunnable implements Runnable {
    private DeviceListFragment owner;

    InitAfterAddedRunnable(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Refreshes the selection from DeviceListAdapter3.countSelected(). Does nothing if the
     * fragment is no longer added.
     */
    public final void run() {
        if (this.owner.isAdded()) {
            DeviceListFragment deviceListFragment = this.owner;
            DeviceListAdapter3 deviceListAdapter3 = this.owner.deviceListAdapter;
            deviceListFragment.updateSelection(DeviceListAdapter3.countSelected(), true);
        }
    }
}
