/*
 * Answers a tap on the forgot-password text with a plain dialog that shows the
 * login_forgot_password_disabled message and an OK button that only closes it.
 */
package com.zaldevo.ch.mobile.android;

import android.app.AlertDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ForgotPasswordClickListener implements View.OnClickListener {

    private Login login;

    ForgotPasswordClickListener(Login activity) {

        this.login = activity;
    }

    @Override
    public final void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.login);
        builder.setMessage(R.string.login_forgot_password_disabled).
                setPositiveButton(R.string.ok_button, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
