/*
 * Reports the result of the password flow from the URL that ended it, then finishes the activity.
 */
package com.zaldevo.ch.mobile.android;

import android.util.Log;
import android.widget.Toast;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class PasswordResetResultRunnable implements Runnable {
	
	private ForgotPasswordWebViewClient client;
	private String url;
	
	PasswordResetResultRunnable(ForgotPasswordWebViewClient client, String url) {
		this.client = client;
		this.url = url;
	}
	
	@Override
	public final void run() {
		// The two checks are independent, so a URL with both flags shows both toasts and one with
		// neither shows none; the activity closes in every case.
		if (url.contains("changePasswordByEmail=true")) {
			Log.d(ForgotPasswordActivity.TAG, "Password reset e-mail sent");
			Toast.makeText(client.activity, R.string.pwdreset_email_sent, Toast.LENGTH_LONG).show();
		}
		if (url.contains("passChanged=true")) {
			Log.d(ForgotPasswordActivity.TAG, "Password has been changed");
			Toast.makeText(client.activity, R.string.pwdreset_password_changed, Toast.LENGTH_LONG).show();
		}
		client.activity.finish();
	}
}
