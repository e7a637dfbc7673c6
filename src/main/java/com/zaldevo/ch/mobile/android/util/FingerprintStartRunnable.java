/*
 * Puts the fingerprint dialog back into its waiting state, with the hint text in the hint color
 * and the fingerprint icon, then starts identification with the dialog as callback. If
 * startIdentify throws, the error is swallowed and the hint stays shown.
 */
package com.zaldevo.ch.mobile.android.util;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;

final class FingerprintStartRunnable implements Runnable {
    private FingerprintAuthenticator dialog;

    FingerprintStartRunnable(FingerprintAuthenticator instance) {
        dialog = instance;
    }

    @Override
    public final void run() {
        this.dialog.messageView.setTextColor(AppHelper.getColorCompat(this.dialog.messageView.getResources(), R.color.hint_color));
        this.dialog.messageView.setText(this.dialog.messageView.getResources().getString(R.string.fingerprint_hint));
        this.dialog.icon.setImageResource(R.drawable.ic_fp_40px);

        try {
            this.dialog.sensor.startIdentify(this.dialog);
        } catch (Exception e) { }
    }
}
