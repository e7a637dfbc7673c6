/*
 * Forwards a press on the fingerprint dialog's negative button to its callback as onStart, and
 * does nothing when no callback is set.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.DialogInterface;

final class NegativeButtonListener implements DialogInterface.OnClickListener {
    private FingerprintLoginDialog dialog;

    NegativeButtonListener(FingerprintLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialog.callback != null) {
            dialog.callback.onStart();
        }
    }
}
