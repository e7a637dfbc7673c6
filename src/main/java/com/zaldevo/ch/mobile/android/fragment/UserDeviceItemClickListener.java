/*
 * Handles a pick in the value popup of the event dialog. Depending on host.selectedUserMode, it
 * stores the picked user code, user name or device on the host and under that mode's preference
 * key. It then rebuilds the event summary and closes the popup. Partition mode stores nothing, but
 * the summary is still refreshed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

import java.util.List;

/**
 * Set selected user/device/name and refresh the dialog summary.
 */
final class UserDeviceItemClickListener implements AdapterView.OnItemClickListener {
    private ScenarioDetailFragment host;
    private PopupMenu typeSelector;
    private SiteSpinnerAdapter valueAdapter;
    private ParameterStore preferences;
    private List options;
    private TextView summaryText;
    
    UserDeviceItemClickListener(
            ScenarioDetailFragment host, PopupMenu typeSelector, SiteSpinnerAdapter valueAdapter,
            ParameterStore preferences, List options, TextView summaryText) {
        this.host = host;
        this.typeSelector = typeSelector;
        this.valueAdapter = valueAdapter;
        this.preferences = preferences;
        this.options = options;
        this.summaryText = summaryText;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the picked row in the popup before the value is saved.
        typeSelector.setSelectedIndex(position);
        // partition and action type are already set from ScenarioEventPartitionItemClickListener and ScenarioTypeItemClickListener
        switch (host.selectedUserMode) {
        case 1:
            // The user code is taken from the adapter row's string form.
            host.selectedUserId = valueAdapter.getItem(position).toString();
            preferences.setValue("userId", host.selectedUserId);
            break;
        case 2:
            // The name is taken from options by position, so options must list names in the same
            // order as the adapter rows.
            host.selectedUserName = (String) options.get(position);
            preferences.setValue("userName", host.selectedUserName);
            break;
        case 3:
            // The device is kept only in preferences; the type listener later reads it back from
            // there.
            preferences.setValue("device", valueAdapter.getItem(position).toString());
            break;
        // Mode 0 or any unknown mode keeps no value.
        default:
            // ignored: arm by partition or unknown
        }
        summaryText.setText(
                ScenarioUtils.eventHtml(host.getContext(), ScenarioDetailFragment.scenario,
                        ScenarioDetailFragment.customerDevices));
        // Closes after the summary text is updated.
        typeSelector.dismiss();
    }
}
