/*
 * Marks the owning DeviceEditFragment as changed whenever the box is toggled, checked or
 * unchecked, so a later save or discard sees unsaved edits.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.CompoundButton;

final class CheckChangeDirtyListener implements CompoundButton.OnCheckedChangeListener {
    private DeviceEditFragment parent;

    CheckChangeDirtyListener(DeviceEditFragment parentFragment) {
        this.parent = parentFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.parent.changed = true;
    }
}
