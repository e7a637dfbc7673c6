/*
 * Click handler that fills the device filter dialog of the recordings fragment and shows it at the
 * clicked view. Each device name becomes a popup item whose id is its index and whose icon comes
 * from the sensor type at the same index, so sensorTypes must be at least as long as deviceNames.
 * With no devices, a toast with noDevicesText appears instead.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PanelState;
import com.zaldevo.ch.mobile.android.widget.PopupItem;

final class OpenSelectionClickListener implements View.OnClickListener {
    private VideoRecordingListFragment viewFragment;

    OpenSelectionClickListener(VideoRecordingListFragment videorecordinglistfragment) {
        viewFragment = videorecordinglistfragment;

    }

    @Override
    public final void onClick(View view) {
        if (viewFragment.deviceNames.size() > 0) {
            PopupItem items[] = new PopupItem[
                    viewFragment.deviceNames.size()];
            for (int i = 0; i < viewFragment.deviceNames.size(); i++) {
                PopupItem popupitem = new PopupItem(i, (String) viewFragment.deviceNames.get(i), AppHelper.getDrawableCompat(viewFragment.getResources(),
                        UiUtils.getProductTypeIcon((String) viewFragment.sensorTypes.get(i))), true);
                // Items start checked unless the name is in excludedDevices, so the dialog mirrors
                // the current filter.
                popupitem.setChecked(!viewFragment.excludedDevices
                        .contains(viewFragment.deviceNames.get(i)));
                items[i] = popupitem;
            }
            viewFragment.devicesFilterDialog.setItems(items);
            if (viewFragment.deviceNames.size() > 0) {
                // The dialog appears only while the right panel is open; otherwise its items are
                // still refreshed.
                if (viewFragment.rightPanel.getState() == PanelState.OPEN)
                    viewFragment.devicesFilterDialog.showAt(view);
            } else {
                UiUtils.showToastMessage(viewFragment.activity,
                        viewFragment.noDevicesText, 0, 0, 0,
                        viewFragment.isTablet);
            }
        } else {
            UiUtils.showToastMessage(viewFragment.activity,
                    viewFragment.noDevicesText, 0, 0, 0,
                    viewFragment.isTablet);
        }
    }
}
