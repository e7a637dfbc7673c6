/*
 * Reacts to the show-only-bypassable checkbox: checking it unchecks the show-all checkbox and
 * clears showAll, then the device list is refiltered with the current search text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class DeviceListShowOnlyBypassableClickListener implements View.OnClickListener {
    private DeviceListFragment owner;
    private CheckBox checkBox;

    DeviceListShowOnlyBypassableClickListener(DeviceListFragment deviceListFragment, CheckBox checkBox) {
        this.owner = deviceListFragment;
        this.checkBox = checkBox;
    }

    public final void onClick(View view) {
        owner.showOnlyBypassable = this.checkBox.isChecked();
        // Only turning this option on affects the other checkbox; if that checkbox is not in the
        // view, showAll keeps its value.
        if (owner.showOnlyBypassable) {
            CheckBox checkBox = (CheckBox) owner.getView().findViewById(R.id.checkbox_show_all);
            if (checkBox != null) {
                checkBox.setChecked(false);
                owner.showAll = false;
            }
        }
        // The filter result goes to a new FilterResultsListener on the fragment, the same path the
        // other filter listeners use.
        owner.deviceListAdapter.getFilter().filter(owner.buildFilterJson(owner.searchView != null ? owner.searchView.getSearchText() : null), new FilterResultsListener(owner));
    }
}
