/*
 * Handles the result of a fingerprint scan started by FingerprintLoginListener. On success it
 * shows a cancelable progress dialog and starts the login. On failure with error code 7 or -2 it
 * turns fingerprint login off for that user and switches the screen to the password form. Any
 * other failure leaves the screen unchanged.
 */
package com.zaldevo.ch.mobile.android;

import android.app.ProgressDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.callback.ProgressCallback;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class FingerprintLoginCallback implements ProgressCallback {

    private FingerprintLoginListener listener;

    FingerprintLoginCallback(FingerprintLoginListener listener) {

        this.listener = listener;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(boolean success, int errorCode) {

        if (success) {
            // The dialog is kept in login.loginProgressDialog; Back closes it, but a touch outside
            // it does not.
            this.listener.login.loginProgressDialog = ProgressDialog.show(this.listener.login, "",
                    this.listener.login.connectingMessage, true);
            this.listener.login.loginProgressDialog.setCanceledOnTouchOutside(false);
            this.listener.login.loginProgressDialog.setCancelable(true);
            this.listener.login.startLogin();
        } else {
            if (errorCode == 7 || errorCode == -2) {
                PreferenceStore.setFingerprintLoginSet(this.listener.login.getApplicationContext(),
                        false, this.listener.username);
                this.listener.login.findViewById(R.id.loginEditTextBackground).setVisibility(View.VISIBLE);
                this.listener.login.findViewById(R.id.rememberPasswordLayout).setVisibility(View.VISIBLE);
                this.listener.login.findViewById(R.id.textView_forgotPassword).setVisibility(View.VISIBLE);
                this.listener.login.findViewById(R.id.btnLogin).setVisibility(View.VISIBLE);
                this.listener.login.findViewById(R.id.btnLoginWithUserId).setVisibility(View.GONE);
                this.listener.login.findViewById(R.id.fingerprint_separator).setVisibility(View.GONE);
                this.listener.login.findViewById(R.id.textView_fingerprint_login).setVisibility(View.GONE);
                // messages is the array shared with FingerprintLoginListener, so its next click
                // shows this hint instead of starting another scan.
                this.listener.messages[0] = this.listener.login.getString(R.string.how_to_set_fingerprint_message);
            }
        }
    }
}
