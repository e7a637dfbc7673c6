/*
 * Builds the product-group filter dropdown from the fragment's functionality groups. Each group
 * becomes a popup item with its label and icon, and the item is checked unless the group is in
 * selectedDeviceTypes. When there are no groups, a short toast with noDevicesText is shown
 * instead.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.mellano.ch.api.model.enums.ProductGroup;

final class ProductGroupClickListener implements View.OnClickListener {
    private DeviceListFragment fragment;

    ProductGroupClickListener(DeviceListFragment fr) {
        fragment = fr;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.functionalityGroups.size() > 0) {
            PopupItem[] items = new PopupItem[fragment.functionalityGroups.size()];
            int i = 0;
            for (i=0; i<fragment.functionalityGroups.size(); i++) {
                ProductGroup pu = (ProductGroup) fragment.functionalityGroups.get(i);
                String str = UiUtils.getProductGroupLabel(fragment.activity
                        .getApplicationContext(), fragment.isAdded(), pu);
                int j = UiUtils.getProductGroupIcon(pu);
                Drawable icon = AppHelper.getDrawableCompat(fragment.activity
                        .getResources(), j);
                // The item id is the loop index, so it matches the group's position in
                // functionalityGroups.
                PopupItem item = new PopupItem(i, str,
                        icon, true);
                // The checked state is the inverse of membership in selectedDeviceTypes.
                item.setChecked(!fragment.selectedDeviceTypes.contains(pu));
                items[i] = item;
            }
            fragment.deviceTypeFilterDialog.setItems(items);
            if (items.length > 0) {
                // The items are always set, but the dropdown opens only while the right panel is
                // open.
                if (fragment.rightPanel.getState() == PanelState.OPEN) {
                    fragment.deviceTypeFilterDialog.showAt(view
                            );
                }
            } else {
                UiUtils.showToastMessage(fragment.activity
                        .getApplicationContext(),
                        fragment.noDevicesText,
                        Toast.LENGTH_SHORT,
                        0, 0, fragment.isTablet);
            }
        } else {
            // Reached when the fragment has no functionality groups.
            UiUtils.showToastMessage(fragment.activity
                    .getApplicationContext(),
                    fragment.noDevicesText,
                    Toast.LENGTH_SHORT,
                    0, 0, fragment.isTablet);
        }
    }
}
