/*
 * Opens the device filter popup of the history screen. One row is built per entry of
 * fragment.devices, in list order, with the device's name and product-type icon. A row is ticked
 * unless its id is in selectedDeviceIds. The popup is shown only while the filter panel is open,
 * and with no devices a message is shown instead.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;

/**
 * The Class SelectedItemsClickListener.
 */
final class SelectedItemsClickListener implements View.OnClickListener {

    /** The fragment SelectedItemsClickListener. */
    private HistoryFragment fragment;

    /**
     * Constructs a new SelectedItemsClickListener with the specified fragment.
     * 
     * @param historyFragment
     *            the specified fragment.
     */
    SelectedItemsClickListener(final HistoryFragment historyFragment) {
        super();
        this.fragment = historyFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        if (fragment.devices.size() > 0) {
            PopupItem[] items = new PopupItem[fragment.devices.size()];
            // If building any row throws, the error is printed and the rows from that index onward
            // stay null in the array, which is still passed to setItems.
            try {
                for (int i = 0; i < this.fragment.devices.size(); i++) {
                    final HistoryDeviceEntry entry = (HistoryDeviceEntry) fragment.devices.get(i);
                    // The item id is the index i, which ItemToggleListener uses as the position
                    // into fragment.devices.
                    PopupItem item = new PopupItem(i, entry.name, AppHelper.getDrawableCompat(fragment.activity.getResources(), UiUtils.getProductTypeIcon(entry.type)), true);
                    // This uses the same inverse convention as the category popup: an id present
                    // in selectedDeviceIds means the row is unticked.
                    item.setChecked(!fragment.selectedDeviceIds.contains(entry.deviceId));
                    items[i] = item;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            fragment.devicesFilterDialog.setItems(items);
            if (fragment.devices.size() > 0) {
                // When the panel is not open, the rows are replaced but no popup appears.
                if (this.fragment.filterPanel.getState() == PanelState.OPEN)
                {
                    this.fragment.devicesFilterDialog.showAt(v);
                }
            } else {
                UiUtils.showToastMessage(this.fragment.activity, fragment.noDevicesText, 0, 0, 0,
                        fragment.isTablet);
            }

        } else {
            // With an empty device list, no rows are built and only the message is shown.
            UiUtils.showToastMessage(this.fragment.activity, fragment.noDevicesText, 0, 0, 0, fragment.isTablet);
        }
    }
}
