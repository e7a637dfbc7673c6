package com.zaldevo.ch.mobile.android;

import android.accounts.Account;
import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

/**
 * <p>
 * Starts authentication with the default account, starts the login or posts a
 * message to the login handler, depending on the flags.
 * </p>
 */
final class SyncOrRetryClickListener implements DialogInterface.OnClickListener {
	private Login login;
	private boolean hasAccount;
	private boolean needsLogin;

	SyncOrRetryClickListener(final Login owner, final boolean hasAccountArg, final boolean needsLoginArg) {
		login = owner;
		hasAccount = hasAccountArg;
		needsLogin = needsLoginArg;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// hasAccount wins over needsLogin. A new AuthenticationThread for the default account
		// replaces login.loginTask. With neither flag set, message 3 goes to the login
		// handler.
		if (hasAccount) {
			Account account = PreferenceStore.getDefaultAccount(login.getApplicationContext());
			login.loginTask = new AuthenticationThread(login, account, (byte) 0);
			login.loginTask.start();
		} else if (needsLogin) {
			login.startLogin();
		} else {
			login.handler.sendEmptyMessage(3);
		}
	}
}
