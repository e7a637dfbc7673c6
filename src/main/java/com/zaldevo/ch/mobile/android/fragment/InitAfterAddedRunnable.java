/*
 * Deferred task that brings the device list fragment's selection in line with the adapter's count
 * of selected entries.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.adapter.DeviceListFragmentAdapter;

final class InitAfterAddedRunnable implements Runnable {
    private DeviceListFragment owner;

    InitAfterAddedRunnable(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Refreshes the selection from DeviceListFragmentAdapter.countSelected(). Does nothing if the
     * fragment is no longer added.
     */
    public final void run() {
        if (this.owner.isAdded()) {
            DeviceListFragment deviceListFragment = this.owner;
            DeviceListFragmentAdapter deviceListAdapter = this.owner.deviceListAdapter;
            // countSelected is called on the adapter class, not on owner.deviceListAdapter, so the
            // count comes from static state.
            deviceListFragment.updateSelection(DeviceListFragmentAdapter.countSelected(), true);
        }
    }
}
