/*
 * Checks for a newer app version off the main thread and picks the next login step from the
 * result. When an update exists it asks the user, passing useSavedAccount and pendingLogin to the
 * No button's listener as they stand at that moment. Without an update it starts an
 * AuthenticationThread for the default account, calls startLogin, or sends handler message 3, in
 * that order of preference.
 */
package com.zaldevo.ch.mobile.android;

import android.accounts.Account;
import android.app.AlertDialog;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class VersionCheckTask extends LoginAsyncTask {

    private Login login;

    private VersionCheckTask(Login login) {

        super(login);
        this.login = login;
    }

    VersionCheckTask(Login login, byte ignored) {

        this(login);
    }

    @Override
    protected final Object doInBackground(Object[] objects) {

        // The flag is set before the check runs, so it is already true if checkForUpdate throws.
        this.login.versionCheckDone = true;
        return this.login.checkForUpdate();
    }
    @Override
    protected final void onPostExecute(Object o) {

        if ((Boolean) o) {
            Login activity = this.login;
            boolean autoLogin = this.login.useSavedAccount;
            boolean pendingLogin = this.login.pendingLogin;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.new_version_message));
            builder.setPositiveButton(R.string.yes_button,
                    new MarketOrDownloadClickListener(activity));
            builder.setNegativeButton(R.string.no_button,
                    new SyncOrRetryClickListener(activity, autoLogin, pendingLogin));
            AlertDialog alertDialog = builder.create();
            if (!activity.isFinishing()) {
                UiUtils.showDialog(alertDialog);
            }
        } else {
            if (this.login.useSavedAccount) {
                Account account = PreferenceStore.getDefaultAccount(this.login.getApplicationContext());
                // Stored in login.loginTask so ConnectionCancelListener can interrupt it and close
                // its connection.
                this.login.loginTask = new AuthenticationThread(this.login, account, (byte) 0);
                this.login.loginTask.start();
            } else if (this.login.pendingLogin) {
                this.login.startLogin();
            } else {
                this.login.handler.sendEmptyMessage(3);
            }
        }

    }
}
