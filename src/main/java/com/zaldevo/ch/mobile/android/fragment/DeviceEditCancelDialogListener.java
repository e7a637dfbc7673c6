/*
 * Ignores cancellation, so dismissing the unsaved-changes prompt just closes it and the fragment
 * stays as it is.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class DeviceEditCancelDialogListener implements DialogInterface.OnCancelListener{
    DeviceEditCancelDialogListener() {
    }

    @Override
    public final void onCancel( DialogInterface dialogInterface ){
    }
}
