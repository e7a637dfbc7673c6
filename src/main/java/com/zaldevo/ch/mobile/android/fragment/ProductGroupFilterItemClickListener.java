/*
 * Handles a tap in the device type filter popup. It toggles the item, and the item's new checked
 * state decides whether its product group leaves or joins selectedDeviceTypes. It then refilters
 * the device list with the current search text and updates the filter button's label.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.mellano.ch.api.model.enums.ProductGroup;

final class ProductGroupFilterItemClickListener implements AdapterView.OnItemClickListener {
    private DeviceListFragment owner;
    private Button button;

    ProductGroupFilterItemClickListener(DeviceListFragment deviceListFragment, Button button) {
        this.owner = deviceListFragment;
        this.button = button;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        owner.deviceTypeFilterDialog.toggleItem(i);
        // Popup positions map to functionalityGroups in iteration order, so position i must be
        // below that collection's size.
        ProductGroup[] productGroupArr = (ProductGroup[]) owner.functionalityGroups.toArray(new ProductGroup[owner.functionalityGroups.size()]);
        // Read after toggleItem, so this is the new state: checked removes the group, unchecked
        // adds it, leaving selectedDeviceTypes with the groups whose items are unchecked.
        if (owner.deviceTypeFilterDialog.getItem(i).isChecked()) {
            owner.selectedDeviceTypes.remove(productGroupArr[i]);
        } else {
            owner.selectedDeviceTypes.add(productGroupArr[i]);
        }
        owner.deviceListAdapter.getFilter().filter(owner.buildFilterJson(owner.searchView != null ? owner.searchView.getSearchText() : null), new FilterResultsListener(owner));
        owner.updateDeviceTypeFilterLabel(button);
    }
}
