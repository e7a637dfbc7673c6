package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

final class DeviceListGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    private DeviceListFragment owner;

    DeviceListGroupCollapseListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Records the group at groupPosition as collapsed in the adapter, so its state follows the list view.
     */
    public final void onGroupCollapse(int groupPosition) {
        owner.deviceListAdapter.setGroupExpanded(groupPosition, false);
    }
}
