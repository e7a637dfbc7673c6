package com.zaldevo.ch.mobile.android;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.content.DialogInterface;

/**
 * <p>
 * Remove the given account position for the login.
 * </p>
 */
final class RemoveAccountClickListener implements DialogInterface.OnClickListener {
	private Login login;
	private int index;
	private AccountManagerCallback callback;

	RemoveAccountClickListener(Login loginArg, int indexArg, AccountManagerCallback callbackArg) {
		login = loginArg;
		index = indexArg;
		callback = callbackArg;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// index must be a valid position in login.accounts. Removal is asynchronous, and with a
		// null handler callback runs on the main thread.
		Account account = login.createAccount(login.accounts[index].name);
		login.accountManager.removeAccount(account, callback, null);
	}
}
