/*
 * Opens the domain filter popup from the device list's side panel. Each dashboard group becomes
 * one item with its label and icon, checked unless the group is in selectedDomains. The items are
 * set on the dialog before any check on the panel, but the popup is shown only while the right
 * panel is open. When no entries exist, a no-devices toast appears instead.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.mellano.ch.api.model.enums.ProductGroup;

final class ProductGroupSelectClickListener implements View.OnClickListener {
    private DeviceListFragment owner;

    ProductGroupSelectClickListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    public final void onClick(View view) {
        // Entry depends on functionalityGroups being non-empty, while the items themselves are
        // built from dashboardGroups.
        if (owner.functionalityGroups.size() > 0) {
            PopupItem[] popupItemArr = new PopupItem[owner.dashboardGroups.size()];
            for (int i = 0; i < owner.dashboardGroups.size(); i++) {
                ProductGroup group = (ProductGroup) owner.dashboardGroups.get(i);
                String productGroupLabel = UiUtils.getProductGroupLabel(owner.activity.getApplicationContext(), owner.isAdded(), group);
                Drawable drawableCompat = AppHelper.getDrawableCompat(owner.activity.getResources(), UiUtils.getProductGroupIconRes(group, true));
                // The item id and array slot are both i, keeping dashboardGroups order so a tapped
                // position maps back to dashboardGroups.get(i).
                PopupItem popupItem = new PopupItem(i, productGroupLabel, drawableCompat, true);
                // Checked means the group is not in selectedDomains, for example a group the user
                // unchecked earlier stays unchecked when the popup reopens.
                popupItem.setChecked(!owner.selectedDomains.contains(group));
                popupItemArr[i] = popupItem;
            }
            owner.domainFilterDialog.setItems(popupItemArr);
            if (popupItemArr.length > 0) {
                // With the panel not open, nothing is shown and no toast appears, though the
                // dialog already holds the new items.
                if (owner.rightPanel.getState() == PanelState.OPEN) {
                    owner.domainFilterDialog.showAt(view);
                }
            } else {
                UiUtils.showToastMessage(owner.activity.getApplicationContext(), owner.noDevicesText, 0, 0, 0, owner.isTablet);
            }
        } else {
            UiUtils.showToastMessage(owner.activity.getApplicationContext(), owner.noDevicesText, 0, 0, 0, owner.isTablet);
        }
    }
}
