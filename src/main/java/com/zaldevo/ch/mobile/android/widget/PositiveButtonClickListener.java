/*
 * The dialog's positive button: in fingerprint mode it switches to password entry, in password
 * mode it checks the typed password. Neither path closes the dialog by itself.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;

final class PositiveButtonClickListener implements View.OnClickListener {
    private FingerprintDialogFragment dialog;

    PositiveButtonClickListener(FingerprintDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.state == FingerprintState.FINGERPRINT) {
            dialog.switchToPassword();
        } else {
            dialog.verifyPassword();
        }
    }
}
