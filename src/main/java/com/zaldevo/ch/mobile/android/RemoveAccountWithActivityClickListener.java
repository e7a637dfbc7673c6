package com.zaldevo.ch.mobile.android;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.content.DialogInterface;

/**
 * <p>
 * Remove the given account position for the login, passing the login activity
 * to the account manager.
 * </p>
 */
final class RemoveAccountWithActivityClickListener implements DialogInterface.OnClickListener {
	private Login login;
	private int index;
	private AccountManagerCallback callback;

	RemoveAccountWithActivityClickListener(Login loginArg, int indexArg, AccountManagerCallback callbackArg) {
		login = loginArg;
		index = indexArg;
		callback = callbackArg;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// index must be a valid position in login.accounts.
		Account account = login.createAccount(login.accounts[index].name);
		// Passing login as the activity lets the account manager start any screen removal needs;
		// callback runs on the main thread.
		login.accountManager.removeAccount(account, login, callback, null);
	}
}
