/*
 * Handles a tap in the domain filter popup. It toggles the item, and the item's new checked state
 * decides whether its product group leaves or joins selectedDomains. It then refilters the device
 * list with the current search text and updates the domain filter button's label.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.mellano.ch.api.model.enums.ProductGroup;

final class ProductGroupItemClickListener implements AdapterView.OnItemClickListener {
    private DeviceListFragment owner;
    private Button button;

    ProductGroupItemClickListener(DeviceListFragment deviceListFragment, Button button) {
        this.owner = deviceListFragment;
        this.button = button;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        owner.domainFilterDialog.toggleItem(i);
        // Position i maps to dashboardGroups in the same order ProductGroupSelectClickListener
        // used to build the items.
        ProductGroup[] productGroupArr = (ProductGroup[]) owner.dashboardGroups.toArray(new ProductGroup[owner.dashboardGroups.size()]);
        // Read after toggleItem, so it is the new state; selectedDomains ends up holding the
        // groups whose items are unchecked, which matches how the popup sets its check marks.
        if (owner.domainFilterDialog.getItem(i).isChecked()) {
            owner.selectedDomains.remove(productGroupArr[i]);
        } else {
            owner.selectedDomains.add(productGroupArr[i]);
        }
        owner.deviceListAdapter.getFilter().filter(owner.buildFilterJson(owner.searchView != null ? owner.searchView.getSearchText() : null), new FilterResultsListener(owner));
        owner.updateDomainFilterLabel(button);
    }
}
