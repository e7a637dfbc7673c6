package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

final class DeviceListRemoveCancelClickListener implements DialogInterface.OnClickListener {
    private DeviceListFragment owner;

    DeviceListRemoveCancelClickListener(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    /**
     * Cancel ends the pending operation: the task count goes to zero and the progress bar is hidden.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.activeTaskCount.set(0);
        owner.progressBar.setVisibility(View.GONE);
    }
}
