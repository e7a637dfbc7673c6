package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

final class DeviceListDialogCancelListener implements DialogInterface.OnCancelListener {
    private DeviceListFragment owner;

    DeviceListDialogCancelListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Cancelling ends the pending operation: the task count goes to zero and the progress bar is
     * hidden.
     */
    public final void onCancel(DialogInterface dialogInterface) {
        owner.activeTaskCount.set(0);
        owner.progressBar.setVisibility(View.GONE);
    }
}
