/*
 * Positive button action set while the removal dialog waits for an NFC tag: pressing it removes
 * the device without the tag and closes the dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class NfcRemoveClickListener implements View.OnClickListener {
    private DeviceListRemoveConfirmClickListener listener;
    private long deviceId;

    NfcRemoveClickListener(DeviceListRemoveConfirmClickListener devicePairClickListener, long deviceId) {
        this.listener = devicePairClickListener;
        this.deviceId = deviceId;
    }

    public final void onClick(View view) {
        // Reaches the fragment through the confirm listener's owner field.
        DeviceListFragment.removeDevice(listener.owner, this.deviceId);
        this.listener.owner.deleteConfirmDialog.dismiss();
    }
}
