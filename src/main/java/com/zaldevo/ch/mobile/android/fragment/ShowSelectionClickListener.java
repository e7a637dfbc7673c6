/*
 * Opens the location filter popup with one item per location, checked unless that location is in
 * selectedLocations. Any empty location string is shown with the fragment's undefined label. The
 * popup is shown only while the right panel is open. With no locations, a no-devices toast appears
 * instead.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;

final class ShowSelectionClickListener implements View.OnClickListener {
    private DeviceListFragment owner;

    ShowSelectionClickListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    public final void onClick(View view) {
        if (owner.locations.size() > 0) {
            PopupItem[] popupItemArr = new PopupItem[owner.locations.size()];
            for (int i = 0; i < owner.locations.size(); i++) {
                String str = (String) owner.locations.get(i);
                // An empty location is shown with the "undefined" label
                String label = "".equals(str) ? owner.undefinedText : str;
                // The item id and array slot are both i, in locations order, which
                // StringItemClickListener relies on to map a tapped position back to a location.
                PopupItem popupItem = new PopupItem(i, label, null, true);
                // The test uses the raw string, so an empty location is matched as the empty
                // string in selectedLocations, not by its label.
                popupItem.setChecked(!owner.selectedLocations.contains(str));
                popupItemArr[i] = popupItem;
            }
            owner.locationFilterDialog.setItems(popupItemArr);
            if (popupItemArr.length > 0) {
                // With the panel not open, nothing is shown and no toast appears, though the
                // dialog already holds the new items.
                if (owner.rightPanel.getState() == PanelState.OPEN) {
                    owner.locationFilterDialog.showAt(view);
                }
            } else {
                UiUtils.showToastMessage(owner.activity.getApplicationContext(), owner.noDevicesText, 0, 0, 0, owner.isTablet);
            }
        } else {
            UiUtils.showToastMessage(owner.activity.getApplicationContext(), owner.noDevicesText, 0, 0, 0, owner.isTablet);
        }
    }
}
