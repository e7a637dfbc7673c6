/*
 * Reacts to the show-all checkbox: checking it unchecks the show-only-bypassable checkbox and
 * clears its flag, then the device list is refiltered with the current search text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class DeviceListShowAllClickListener implements View.OnClickListener {
    private DeviceListFragment owner;
    private CheckBox checkBox;

    DeviceListShowAllClickListener(DeviceListFragment deviceListFragment, CheckBox checkBox) {
        this.owner = deviceListFragment;
        this.checkBox = checkBox;
    }

    public final void onClick(View view) {
        owner.showAll = this.checkBox.isChecked();
        if (owner.showAll) {
            // The other checkbox and its flag are cleared only if that checkbox is found in the
            // fragment's view; unchecking show all leaves the other one alone.
            CheckBox checkBox = (CheckBox) owner.getView().findViewById(R.id.checkbox_show_only_bypassable);
            if (checkBox != null) {
                checkBox.setChecked(false);
                owner.showOnlyBypassable = false;
            }
        }
        // With no search view, null is passed as the search text to buildFilterJson.
        owner.deviceListAdapter.getFilter().filter(owner.buildFilterJson(owner.searchView != null ? owner.searchView.getSearchText() : null), new FilterResultsListener(owner));
    }
}
