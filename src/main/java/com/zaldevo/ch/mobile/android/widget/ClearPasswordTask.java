/*
 * Resets the password view after a failed attempt: verifyPassword posts it 1600 ms later to empty
 * the field, show it again and hide the error status.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

final class ClearPasswordTask implements Runnable {
    private FingerprintDialogFragment dialog;

    ClearPasswordTask(FingerprintDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.passwordField.setText("");
        dialog.passwordField.setVisibility(View.VISIBLE);
        dialog.passwordStatus.setVisibility(View.INVISIBLE);
    }
}
