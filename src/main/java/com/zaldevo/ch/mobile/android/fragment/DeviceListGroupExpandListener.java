package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

final class DeviceListGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    private DeviceListFragment owner;

    DeviceListGroupExpandListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Records group i as expanded in the adapter, so its state follows the list view.
     */
    public final void onGroupExpand(int i) {
        owner.deviceListAdapter.setGroupExpanded(i, true);
    }
}
