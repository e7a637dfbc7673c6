/*
 * Handles a tap in the location filter popup. It toggles the item, and the item's new checked
 * state decides whether its location leaves or joins selectedLocations. It then refilters the
 * device list with the current search text and updates the location filter button's label.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

final class StringItemClickListener implements AdapterView.OnItemClickListener {
    private DeviceListFragment owner;
    private Button button;

    StringItemClickListener(DeviceListFragment deviceListFragment, Button button) {
        this.owner = deviceListFragment;
        this.button = button;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        owner.locationFilterDialog.toggleItem(i);
        // Position i indexes locations in the order ShowSelectionClickListener built the items, so
        // the list must not change between showing the popup and the tap.
        String[] strArr = (String[]) owner.locations.toArray(new String[owner.locations.size()]);
        // Read after toggleItem, so this is the new state; selectedLocations ends up holding the
        // unchecked locations, matching how the popup sets its check marks.
        if (owner.locationFilterDialog.getItem(i).isChecked()) {
            owner.selectedLocations.remove(strArr[i]);
        } else {
            owner.selectedLocations.add(strArr[i]);
        }
        owner.deviceListAdapter.getFilter().filter(owner.buildFilterJson(owner.searchView != null ? owner.searchView.getSearchText() : null), new FilterResultsListener(owner));
        owner.updateLocationFilterLabel(button);
    }
}
