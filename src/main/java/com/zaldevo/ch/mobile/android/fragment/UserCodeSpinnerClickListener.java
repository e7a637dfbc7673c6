/*
 * Follows the same flow as UserCodePartitionClickListener: the label at the clicked position is
 * parsed into partitions for this user code, then the dropdown records the position and closes.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import java.util.List;

final class UserCodeSpinnerClickListener implements AdapterView.OnItemClickListener {
    private SecurityPanelUserCode code;
    private TextArrayAdapter partitionList;
    private DeviceEditFragment parent;
    private PopupMenu partitionMenu;

    UserCodeSpinnerClickListener(DeviceEditFragment parentFragment, SecurityPanelUserCode userCode, TextArrayAdapter adapter, PopupMenu dropdown) {
        this.parent = parentFragment;
        this.code = userCode;
        this.partitionList = adapter;
        this.partitionMenu = dropdown;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's label order must match the menu's positions, since the same index picks
        // both the label and the highlighted item.
        String label = this.partitionList.getItemLabel(position);
        List partitions = this.parent.parsePartitions(label);
        this.code.setPartitions(partitions);
        this.partitionMenu.setSelectedIndex(position);
        this.partitionMenu.dismiss();
    }
}
