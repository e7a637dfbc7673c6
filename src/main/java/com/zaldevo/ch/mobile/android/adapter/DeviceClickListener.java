/*
 * Handles a tap on a device row of the list built by DeviceListFragmentAdapter. When the
 * fragment's right panel is at rest and the box is connected, it flips the device's entry in the
 * adapter's shared static state map and drops the adapter's edit-focus bookkeeping. It then asks
 * the fragment to reload and refresh its title, selection and panels, and finally redraws the
 * list. The keyboard is hidden on any tap while the panel is at rest, even when the box is
 * offline.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.DeviceListFragment;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

final class DeviceClickListener implements View.OnClickListener {


    private DeviceListFragmentAdapter owner;

    DeviceClickListener(DeviceListFragmentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Clicks change nothing unless the right panel is at rest and the box is connected.
        if ((((DeviceListFragment) owner.fragment).isRightPanelAtRest())) {

            owner.activity.hideSoftKeyboard();

            if (M2MBox.isBoxConnected()) {
                ImageView icon = (ImageView) v.findViewById(R.id.icon);

                // The device id comes from a tag on the row's icon, so every row must carry that
                // tag or the lookup finds no state.
                Long deviceId = (Long) icon.getTag(R.string.device_id_tag_key);
                Integer state = (Integer) DeviceListFragmentAdapter.deviceStates.get(deviceId);
                // Devices in state 3 or 4 do not react to a click
                boolean canToggle = ((state != null) && ((state == 3) || (state == 4))) ? false : true;
                if (canToggle) {
                    owner.focusRequested.clear();
                    owner.cursorPositions.clear();
                    if (owner.focusedEditText != null) {
                        owner.focusedEditText.setTag(R.string.focus_requested_tag_key, null);
                        owner.focusedEditText.setFocusableInTouchMode(false);
                    }
                    // Moving focus to a dummy view takes it off any row's name field before the
                    // list is rebuilt.
                    View dummy = owner.activity.findViewById(R.id.dummy_layout);
                    if (dummy != null) {
                        dummy.requestFocus();
                    }
                    owner.focusedEditText = (EditText) ((RelativeLayout) v.getParent()).findViewById(R.id.sensor_name);
                    // No entry goes to 1, 2 goes to 1, and any other stored value such as 1 goes
                    // to 2; states 3 and 4 never reach here.
                    Integer newState = ((state != null) && (state != 2)) ? Integer.valueOf(2) : Integer.valueOf(1);
                    DeviceListFragmentAdapter.deviceStates.put(deviceId, newState);
                    owner.fragment.onReload();
                    if (owner.fragment.hasPendingChanges()) {
                        owner.fragment.onTitleChanged("ACTION_MODE_KEEP_SELECTED");
                    }
                    owner.fragment.updateSelection(DeviceListFragmentAdapter.countSelected(), true);
                    ((DeviceListFragment) owner.fragment).setRightPanelVisibility(DeviceListFragmentAdapter.countSelected() > 0 ? View.INVISIBLE : View.VISIBLE, true);
                    // With exactly one selected the search history is left as it was; any other
                    // count hides it.
                    if (DeviceListFragmentAdapter.countSelected() != 1)
                        ((DeviceListFragment) owner.fragment).setSearchHistoryHidden(true);
                    owner.resetFocus();
                    owner.notifyDataSetChanged();
                }
            }
        }
    }
}
