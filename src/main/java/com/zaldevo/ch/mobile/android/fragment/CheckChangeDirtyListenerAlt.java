/*
 * Behaves like CheckChangeDirtyListener: any toggle of the attached button, on or off, sets the
 * fragment's changed flag without reading the new state.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

final class CheckChangeDirtyListenerAlt implements CompoundButton.OnCheckedChangeListener {
    private DeviceEditFragment parent;

    CheckChangeDirtyListenerAlt(DeviceEditFragment parentFragment) {
        this.parent = parentFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.parent.changed = true;
    }
}
