/*
 * Device filter item handler: it toggles the row in the device dialog, keeps excludedDevices in
 * line with the checked state, then filters the recordings again and updates the device button
 * label.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

final class ToggleItemListener implements OnItemClickListener {
    private Button button;
    private VideoRecordingListFragment viewFragment;

    ToggleItemListener(VideoRecordingListFragment fragment, Button button) {
        viewFragment = fragment;
        this.button = button;

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Toggled first, so isChecked below reads the new state. A checked row removes the name
        // from the exclusions; an unchecked row adds it, and the contains check keeps a name from
        // being listed twice.
        viewFragment.devicesFilterDialog.toggleItem(position);
        // position must index deviceNames in the same order as the dialog items. An empty list skips
        // everything.
        if (viewFragment.deviceNames.size() > 0) {
            if (viewFragment.devicesFilterDialog.getItem(position).isChecked()) {
                viewFragment.excludedDevices.remove(viewFragment.deviceNames.get(position));
            } else {
                if (!viewFragment.excludedDevices.contains(viewFragment.deviceNames.get(position))) {
                    viewFragment.excludedDevices.add((String) viewFragment.deviceNames.get(position));
                }
            }
            // The search text is null when there is no search view; each refilter reports to a new
            // FilterCompleteListener.
            String s = null;
            if (viewFragment.searchView != null)
                s = viewFragment.searchView.getSearchText();
            viewFragment.recordsAdapter.getFilter().filter(
                    viewFragment.buildSearchQuery(s),
                    new FilterCompleteListener(viewFragment));

            viewFragment.updateDeviceLabel(button);
        }
    }
}
