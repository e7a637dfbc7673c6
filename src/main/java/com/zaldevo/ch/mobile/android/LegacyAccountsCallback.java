/*
 * Runs after an account removal on devices below API 22 and brings the login screen back in line
 * with the account manager. It reloads login.accounts, forgets the last-login account if it is
 * gone, gives the adapter the new names in array order and calls setupLayout. It closes the
 * selector once no account remains. The future passed in is not read.
 */
package com.zaldevo.ch.mobile.android;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.SharedPreferences;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

final class LegacyAccountsCallback implements AccountManagerCallback {

    private AccountSelectorDialog dialog;

    LegacyAccountsCallback(AccountSelectorDialog accountSelectorDialog) {

        this.dialog = accountSelectorDialog;
    }

    @Override
    public final void run(AccountManagerFuture future) {

        this.dialog.login.accounts = this.dialog.login.accountManager.getAccountsByType(
                this.dialog.login.getString(R.string.authtoken_type));
        // With no accounts the loop never runs, so the flag stays false and the last-login entry
        // is cleared too.
        boolean lastLoginFound = false;
        for (int i = 0; i < this.dialog.login.accounts.length; ++i) {
            Account account = PreferenceStore.getLastLoginAccount(this.dialog.login.getApplicationContext());
            if (account != null && account.name.equals(this.dialog.login.accounts[i].name)) {
                lastLoginFound = true;
            }
        }
        // The last login account was removed, so forget it.
        if (!lastLoginFound) {
            SharedPreferences.Editor editor = this.dialog.login.getApplicationContext().getSharedPreferences(
                    "AUTHENTICATION_PREFERENCES", 0).edit();
            // Putting null through a SharedPreferences editor removes the entry stored under this
            // encoded key name.
            editor.putString(AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER",
                    "last_login_key"), null);
            editor.apply();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < this.dialog.login.accounts.length; ++i) {
            names.add(this.dialog.login.accounts[i].name);
        }
        this.dialog.adapter.setNames(names);
        this.dialog.login.setupLayout();
        if (this.dialog.login.accounts.length == 0) {
            this.dialog.cancel();
        }
    }
}
