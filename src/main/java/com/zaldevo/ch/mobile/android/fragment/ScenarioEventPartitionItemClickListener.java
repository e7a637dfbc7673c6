/*
 * Handles a pick in the partition popup. It stores the partition name, then offers or removes the
 * "by user" entry in the second picker, depending on whether the gateway snapshot has user codes
 * for that partition. It then reselects the current mode, refills the user code list in user-code
 * mode, and rebuilds the event summary. The mode in host.selectedUserMode indexes labels, and the
 * same entries are kept in the preference keys "partition" and "userId".
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.util.ParameterStore;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.ArmingPartition;

import java.util.List;

/**
 * When partition selected, populate user options.
 */
final class ScenarioEventPartitionItemClickListener implements AdapterView.OnItemClickListener {
    private ScenarioDetailFragment host;
    private PopupMenu pickerView;
    private List partitions;
    private ParameterStore preferences;
    private List options;
    /**
     * Option labels indexed by mode number; labels[1] is the "by user" entry that is added or
     * removed.
     */
    private String[] labels;
    /**
     * Rebuilt from options after each change, so the picker shows the same order as the list.
     */
    private TextArrayAdapter optionAdapter;
    private View deviceRow;
    private PopupMenu secondPicker;
    private SiteSpinnerAdapter userCodeAdapter;
    private PopupMenu userCodePicker;
    private TextView summaryText;

    ScenarioEventPartitionItemClickListener(ScenarioDetailFragment host, PopupMenu pickerView, List partitions, ParameterStore preferences,
                                List options, String[] labels, TextArrayAdapter optionAdapter, View deviceRow, PopupMenu secondPicker,
                                SiteSpinnerAdapter userCodeAdapter, PopupMenu userCodePicker, TextView summaryText) {
        this.host = host;
        this.pickerView = pickerView;
        this.partitions = partitions;
        this.preferences = preferences;
        this.options = options;
        this.labels = labels;
        this.optionAdapter = optionAdapter;
        this.deviceRow = deviceRow;
        this.secondPicker = secondPicker;
        this.userCodeAdapter = userCodeAdapter;
        this.userCodePicker = userCodePicker;
        this.summaryText = summaryText;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String partitionId = null;
        ArmingPartition partition;
        // Marks the picked row before anything else reads the selection.
        pickerView.setSelectedIndex(position);
        partition = (ArmingPartition) partitions.get(position);
        if (partition != null) {
            partitionId = partition.getPartitionName();
        }
        // A null name leaves the stored "partition" value unchanged.
        if (partitionId != null) {
            preferences.setValue("partition", partitionId);
        }
        // May be called with a null partition name; the list it returns decides whether "by user"
        // is offered.
        List codes = host.gatewaySnapshot.getAvailableUserCodesForPartition(partitionId);

        // update second picker options list - can arm by user?
        if (codes.size() == 0) {
            // no user codes: remove the "by user" option
            host.selectedUserId = null;
            // Removal is by value, so it does nothing when the entry is already gone.
            options.remove(labels[1]);
            optionAdapter.clear();
            optionAdapter.addAll(options);
            // leave user-code mode; device mode keeps its row.
            if (host.selectedUserMode == 1) {
                // User-code mode falls back to partition mode: the row is hidden and the stored
                // user id is dropped.
                host.selectedUserMode = 0;
                deviceRow.setVisibility(View.GONE);
                preferences.removeValue("userId");
            } else if (host.selectedUserMode == 3) {
                // device mode is the same row, so re-display the second row.
                deviceRow.setVisibility(View.VISIBLE);
            }
        } else if (! options.contains(labels[1])) {
            // by user should be made available, but is not in the list yet.
            options.add(1, labels[1]);
            // The entry is inserted at index 1 to restore label order; for example, [partition,
            // device] becomes [partition, user, device]. The adapter is then refilled to match.
            optionAdapter.clear();
            optionAdapter.addAll(options);
        }

        // reselect the current mode; in user-code mode, refresh the user code list.
        secondPicker.setSelectedIndex(options.indexOf(labels[host.selectedUserMode]));
        // Runs only in user-code mode with codes present. The previous user is looked up in the
        // refilled list, and the id at that position is written back to both the host and the
        // preferences.
        if (host.selectedUserMode ==  1 && codes.size() > 0) {
            userCodeAdapter.clear();
            userCodeAdapter.addAll(codes);
            int userIdPosition = userCodeAdapter.getPosition(host.selectedUserId);
            host.selectedUserId = userCodeAdapter.getItem(userIdPosition).toString();
            preferences.setValue("userId", host.selectedUserId);
            userCodePicker.setSelectedIndex(userIdPosition);
        }
        // The summary is rebuilt from the shared static scenario once all preference changes are
        // done.
        summaryText.setText(ScenarioUtils.eventHtml(
                host.getContext(), ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices));
        // The popup closes last, after every view it affects is updated.
        pickerView.dismiss();
    }
}
