/*
 * Cancel button of the fingerprint dialog: dismisses it, allowing state loss, then calls onStart,
 * the same callback AuthThread uses when no dialog is shown.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    private FingerprintDialogFragment dialog;

    NegativeClickListener(FingerprintDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismissAllowingStateLoss();
        dialog.callback.onStart();
    }
}
