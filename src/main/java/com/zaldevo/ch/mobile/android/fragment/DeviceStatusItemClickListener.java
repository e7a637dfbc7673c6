/*
 * Handles a pick in a device-state menu. It stores ON or OFF as the action's state, refreshes the
 * summary of the action at position from the static scenario, and closes the menu.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.enums.DeviceStatus;
import com.mellano.ch.mobile.api.model.ScenarioAction;

final class DeviceStatusItemClickListener implements AdapterView.OnItemClickListener {

    private ScenarioDetailFragment fragment;
    private PopupMenu selector;
    private ScenarioAction action;
    private TextView valueText;
    private int position;

    DeviceStatusItemClickListener(final ScenarioDetailFragment fragment, final PopupMenu selector, final ScenarioAction action,
                                  final TextView valueText, final int position) {
        this.fragment = fragment;
        this.selector = selector;
        this.action = action;
        this.valueText = valueText;
        this.position = position;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {
        // The index is recorded on the selector so that its stored choice matches the state
        // written below.
        selector.setSelectedIndex(index);

        // Index 0 maps to ON and every other index maps to OFF, stored as the enum name. The menu
        // therefore has to list the on entry first.
        action.setState(index == 0 ? DeviceStatus.ON.name() : DeviceStatus.OFF.name());
        valueText.setText(ScenarioUtils.actionHtml(fragment.getContext(), ScenarioDetailFragment.scenario, ScenarioDetailFragment.customerDevices,
                position, fragment.blockedActionTypes));
        selector.dismiss();
    }
}
