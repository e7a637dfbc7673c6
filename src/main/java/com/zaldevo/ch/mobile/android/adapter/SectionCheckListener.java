/*
 * Toggles a whole section from its header tri-state box. It advances the box, selects or clears
 * that section to match, and when selecting also clears the other section, so this path never
 * leaves both sections selected. The handler then gets message 102.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.TriStateCheckBox;

final class SectionCheckListener implements View.OnClickListener {

    private TriStateCheckBox checkBox;
    private IndexPair row;
    private EnergyDeviceListAdapter adapter;

    SectionCheckListener(EnergyDeviceListAdapter adapter, TriStateCheckBox checkBox, IndexPair rowInfo) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.row = rowInfo;
    }

    @Override
    public final void onClick(View view) {
        checkBox.nextState();
        // Only state 1 selects; any other state clears the section.
        boolean isChecked = checkBox.getState() == 1;
        adapter.selectAll(isChecked, row.second);
        // Checking a whole section clears the other one
        if (isChecked) {
            int zone = row.second != 0 ? 0 : 1;
            adapter.selectAll(false, zone);
        }
        adapter.handler.sendEmptyMessage(102);
    }
}
