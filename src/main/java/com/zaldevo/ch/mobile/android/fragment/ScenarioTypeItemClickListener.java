/*
 * Handles a pick in the type popup: arm by partition, user code, user name or device. Because
 * hidden entries shift later rows up, the clicked row is first turned into a fixed mode number
 * from 0 to 3. That number is stored in host.selectedUserMode. The shared value list is then
 * refilled, the preference keys of the other modes are cleared, and a default value is chosen and
 * selected. Finally, the action button label and the event summary are refreshed, and the popup
 * closes.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

import java.util.List;

/**
 * Update user code list or user name list according to the partition selected and the scenario
 * stage type selected.
 */
final class ScenarioTypeItemClickListener implements AdapterView.OnItemClickListener {
    private ScenarioDetailFragment host;
    private PopupMenu typeSelector;
    private PartitionAdapter partitionAdapter;
    private PopupMenu partitionSelector;
    /**
     * Values listed in name mode; when it is empty, the name entry counts as hidden.
     */
    private List userNameOptions;
    private View contentView;
    private ParameterStore preferences;
    private TextView titleText;
    private SiteSpinnerAdapter listAdapter;
    private PopupMenu valueSelector;
    /**
     * Used as the partition name when no partition name is found.
     */
    private String defaultUserName;
    /**
     * Indexed to find the selected row in name mode.
     */
    private List userNames;
    /**
     * Both fills the device list and is searched for the selected device's row.
     */
    private List deviceNames;
    private Button actionButton;
    private TextView summaryText;

    ScenarioTypeItemClickListener(
            ScenarioDetailFragment host, PopupMenu typeSelector, PartitionAdapter partitionAdapter, PopupMenu partitionSelector,
            List userNameOptions, View contentView, ParameterStore preferences,
            TextView titleText, SiteSpinnerAdapter listAdapter, PopupMenu valueSelector,
            String defaultUserName, List userNames, List deviceNames,
            Button actionButton, TextView summaryText) {
        this.host = host;
        this.typeSelector = typeSelector;
        this.partitionAdapter = partitionAdapter;
        this.partitionSelector = partitionSelector;
        this.userNameOptions = userNameOptions;
        this.contentView = contentView;
        this.preferences = preferences;
        this.titleText = titleText;
        this.listAdapter = listAdapter;
        this.valueSelector = valueSelector;
        this.defaultUserName = defaultUserName;
        this.userNames = userNames;
        this.deviceNames = deviceNames;
        this.actionButton = actionButton;
        this.summaryText = summaryText;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        typeSelector.setSelectedIndex(position);
        // getPartitionNameAt maps -1, meaning no selection, to the first partition.
        String partitionName = (String) partitionAdapter.getPartitionNameAt(partitionSelector.getSelectedIndex());
        List userCodes = host.gatewaySnapshot.getAvailableUserCodesForPartition(partitionName);
        // skip options that are hidden from the list
        if (position > 0) {
            // With no user codes, the user-code row is hidden. Example: rows are [partition, name,
            // device], so a click on row 1 becomes 2 (name).
            if (userCodes.size() == 0) {
                position++;
            }
        }
        // With no names as well, the list is [partition, device], and row 1 moves to 2 and then to
        // 3 (device).
        if (position > 1) {
            if (userNameOptions.size() == 0) {
                position++;
            }
        }
        // Only modes 0 to 3 are handled; any other value changes nothing here.
        switch (position) {
        case 0:
            // arm by partition
            host.selectedUserMode = 0;
            // Partition mode hides the value row and clears all three per-mode keys.
            contentView.setVisibility(View.GONE);
            preferences.removeValue("userId");
            preferences.removeValue("userName");
            preferences.removeValue("device");
            break;
        case 1:
            // arm by user code
            host.selectedUserMode = 1;
            titleText.setText(R.string.scenario_event_setting_dialog_select_user_code_label);
            contentView.setVisibility(View.VISIBLE);
            // The shared adapter is cleared before each refill; the device-name flag is set false
            // for both user modes and true for device mode.
            listAdapter.clear();
            listAdapter.showDeviceNames = false;
            valueSelector.setAdapter(listAdapter);
            preferences.removeValue("userName");
            preferences.removeValue("device");
            // The fallback applies only to the refill below. userCodes was fetched earlier with
            // the original name.
            if (partitionName == null) {
                partitionName = defaultUserName;
            }
            listAdapter.addAll(host.gatewaySnapshot.getAvailableUserCodesForPartition(partitionName));
            if (listAdapter.getCount() > 0) {
                // A previous choice is kept; otherwise the first code becomes the default.
                if (host.selectedUserId == null) {
                    host.selectedUserId = (String) userCodes.get(0);
                }
                preferences.setValue("userId", host.selectedUserId);
                int userIdPos = listAdapter.getPosition(host.selectedUserId);
                valueSelector.setSelectedIndex(userIdPos);
            }
            break;
        case 2:
            // arm by user name
            host.selectedUserMode = 2;
            titleText.setText(R.string.scenario_event_setting_dialog_select_user_name_label);
            contentView.setVisibility(View.VISIBLE);
            listAdapter.clear();
            listAdapter.showDeviceNames = false;
            valueSelector.setAdapter(listAdapter);
            preferences.removeValue("userId");
            preferences.removeValue("device");
            // Rows come from userNameOptions, but the default name and its row index come from
            // userNames.
            listAdapter.addAll(userNameOptions);
            if (listAdapter.getCount() > 0) {
                if (host.selectedUserName == null) {
                    host.selectedUserName = (String) userNames.get(0);
                }
                preferences.setValue("userName", host.selectedUserName);
                // indexOf returns -1 when the stored name is not in the list.
                int userNamePos = userNames.indexOf(host.selectedUserName);
                valueSelector.setSelectedIndex(userNamePos);
            }
            break;
        case 3:
            // arm by device
            host.selectedUserMode = 3;
            titleText.setText(R.string.scenario_event_setting_dialog_select_device_label);
            contentView.setVisibility(View.VISIBLE);
            listAdapter.clear();
            listAdapter.showDeviceNames = true;
            listAdapter.addAll(deviceNames);
            valueSelector.setAdapter(listAdapter);
            preferences.removeValue("userId");
            preferences.removeValue("userName");
            // The device choice is read from preferences rather than from a host field, so it
            // survives switching modes. The first device is stored only when none is saved.
            String selectedDeviceId = preferences.getValue("device");
            if (listAdapter.getCount() > 0) {
                if (selectedDeviceId == null) {
                    selectedDeviceId = (String) deviceNames.get(0);
                    preferences.setValue("device", selectedDeviceId);
                }
                int deviceIdPos = deviceNames.indexOf(selectedDeviceId);
                valueSelector.setSelectedIndex(deviceIdPos);
            }
            break;
        }
        // The button shows the label of the selected row, and only when the list has rows.
        if (listAdapter.getCount() > 0) {
            // change text on this action button
            actionButton.setText(listAdapter.getItemLabel(valueSelector.getSelectedIndex()));
        }
        summaryText.setText(
                ScenarioUtils.eventHtml(host.getContext(), ScenarioDetailFragment.scenario,
                        ScenarioDetailFragment.customerDevices));
        // Closes after the summary is rebuilt.
        typeSelector.dismiss();
    }
}
