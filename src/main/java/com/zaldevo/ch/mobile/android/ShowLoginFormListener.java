/*
 * Switches the login screen from fingerprint login to the password form. It shows the fields, the
 * remember-password row, the forgot-password text and the login button, and hides the user-ID
 * button, the separator and the fingerprint text. FingerprintLoginCallback makes the same changes
 * when it turns fingerprint login off.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ShowLoginFormListener implements View.OnClickListener {

    private Login login;

    ShowLoginFormListener(Login activity) {

        this.login = activity;
    }

    @Override
    public final void onClick(View v) {

        this.login.findViewById(R.id.loginEditTextBackground).setVisibility(View.VISIBLE);
        this.login.findViewById(R.id.rememberPasswordLayout).setVisibility(View.VISIBLE);
        this.login.findViewById(R.id.textView_forgotPassword).setVisibility(View.VISIBLE);
        this.login.findViewById(R.id.btnLogin).setVisibility(View.VISIBLE);
        this.login.findViewById(R.id.btnLoginWithUserId).setVisibility(View.GONE);
        this.login.findViewById(R.id.fingerprint_separator).setVisibility(View.GONE);
        this.login.findViewById(R.id.textView_fingerprint_login).setVisibility(View.GONE);
    }
}
