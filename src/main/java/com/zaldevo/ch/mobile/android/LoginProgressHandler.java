package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.consent.ConsentListener;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Shows the login progress dialog on start and proceeds on success; a null progress dialog is
 * skipped in both cases.
 */
final class LoginProgressHandler implements ConsentListener {
	private Login login;

	LoginProgressHandler(final Login loginArg) {
		login = loginArg;
	}

	@Override
	public final void onStart() {
		if (login.loginProgressDialog != null) {
			login.loginProgressDialog.show();
		}
	}

	@Override
	public final void onSuccess() {
		login.proceedAfterLogin();
	}

	@Override
	public final void onFailure() {
		// The error dialog is shown before the progress dialog is dismissed.
		UiUtils.showErrorDialog(login, 46);
		if (login.loginProgressDialog != null) {
			login.loginProgressDialog.dismiss();
		}
	}
}
