/*
 * Handles a pick in a user code's partition dropdown. The fragment parses the chosen label into a
 * partition list that replaces the code's partitions, and the menu marks the choice and closes.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import java.util.List;

final class UserCodePartitionClickListener implements AdapterView.OnItemClickListener {
    private SecurityPanelUserCode code;
    private TextArrayAdapter partitionList;
    private DeviceEditFragment parent;
    private PopupMenu partitionMenu;

    UserCodePartitionClickListener(DeviceEditFragment parentFragment, SecurityPanelUserCode userCode, TextArrayAdapter adapter, PopupMenu dropdown) {
        this.parent = parentFragment;
        this.code = userCode;
        this.partitionList = adapter;
        this.partitionMenu = dropdown;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String partStr = this.partitionList.getItemLabel(position);
        // parsePartitions turns the label text into a list, and the code keeps whatever it returns
        // in place of all earlier partitions.
        List partitions = this.parent.parsePartitions(partStr);
        this.code.setPartitions(partitions);
        this.partitionMenu.setSelectedIndex(position);
        this.partitionMenu.dismiss();
    }
}
