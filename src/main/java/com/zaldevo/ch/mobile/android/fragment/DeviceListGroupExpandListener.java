package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

final class DeviceListGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    private DeviceListFragment owner;

    DeviceListGroupExpandListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Records the group at groupPosition as expanded in the adapter, so its state follows the list view.
     */
    public final void onGroupExpand(int groupPosition) {
        owner.deviceListAdapter.setGroupExpanded(groupPosition, true);
    }
}
