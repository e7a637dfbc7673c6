/*
 * Reacts to a tap on the fingerprint button. While messages[0] is null it opens
 * FingerprintLoginDialog with a FingerprintLoginCallback; otherwise it shows that message in an OK
 * dialog.
 */
package com.zaldevo.ch.mobile.android;

import android.app.AlertDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.FingerprintLoginDialog;

final class FingerprintLoginListener implements View.OnClickListener {

    final Login login;

    /**
     * One-element array passed to FingerprintLoginCallback, which writes messages[0] when
     * fingerprint login is turned off; the shared array lets that write reach this listener.
     */
    final String[] messages;

    final String username;

    FingerprintLoginListener(Login login, String[] messages, String username) {

        this.login = login;
        this.messages = messages;
        this.username = username;
    }

    @Override
    public final void onClick(View v) {

        if (this.messages[0] != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.login);
            builder.setMessage(this.messages[0]);
            builder.setPositiveButton(R.string.ok_button, null);
            AlertDialog dialog = builder.create();
            // The alert is shown only while the activity is not finishing.
            if (!this.login.isFinishing()) {
                UiUtils.showDialog(dialog);
            }
        } else {
            FingerprintLoginDialog fingerprintDialog = new FingerprintLoginDialog();
            fingerprintDialog.showFingerprintLogin(this.login, new FingerprintLoginCallback(this), null,
                    this.login.getString(R.string.scan_your_fingerprint_message), R.string.cancel_button);
        }
    }
}
