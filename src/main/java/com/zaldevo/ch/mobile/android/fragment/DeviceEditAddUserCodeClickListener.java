/*
 * Adds a user code row to the owning fragment, then has the fragment update its add button and
 * flags the form as changed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class DeviceEditAddUserCodeClickListener implements View.OnClickListener {
    private DeviceEditFragment parent;

    DeviceEditAddUserCodeClickListener(DeviceEditFragment parentFragment) {
        this.parent = parentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.parent.addUserCode();
        this.parent.updateAddButton();
        this.parent.changed = true;
    }
}
