/*
 * Keeps the fragment's deviceName in step with the name field and marks the form changed on every
 * edit.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

final class DeviceNameTextWatcher implements TextWatcher {
    private DeviceEditFragment parent;

    private DeviceNameTextWatcher(DeviceEditFragment parentFragment) {
        this.parent = parentFragment;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    DeviceNameTextWatcher(DeviceEditFragment parentFragment, byte b) {
        this(parentFragment);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        this.parent.changed = true;
        // The name is stored trimmed, so "  Hall " becomes "Hall". A name of only spaces becomes
        // empty, which SaveDeviceTask rejects.
        this.parent.deviceName = s.toString().trim();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.parent.changed = true;
    }
}
