/*
 * Lists the device accounts of the app's authtoken type and lets the user pick or remove one. The
 * constructor loads login.accounts and gives the names to an AccountListAdapter in the same order,
 * so a list position is also an index into login.accounts. A tap copies that account into the
 * login form. A long press opens a confirmation dialog whose Yes button removes the account, using
 * a callback chosen by SDK level. The callbacks are created in onShow, and once a removal finishes
 * they rebuild both login.accounts and the adapter's names.
 */
package com.zaldevo.ch.mobile.android;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.AccountListAdapter;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

final class AccountSelectorDialog extends AlertDialog implements DialogInterface.OnShowListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Package-visible because the account callbacks call setNames on it after a removal.
     */
    AccountListAdapter adapter;

    Login login = null;

    /**
     * Used below API 22; stays null until onShow runs on such a device.
     */
    private AccountManagerCallback legacyCallback;

    /**
     * Used on API 22 and newer; stays null until onShow runs on such a device.
     */
    private AccountManagerCallback modernCallback;

    @SuppressLint("InflateParams")
    protected AccountSelectorDialog(Login login, Context context) {
        super(context);

        this.adapter = null;
        this.legacyCallback = null;
        this.modernCallback = null;
        this.login = login;
        // Fills the shared login.accounts array, which onItemClick and the long-press listeners
        // index by list position.
        this.login.accounts = this.login.accountManager
                .getAccountsByType(this.login.getString(R.string.authtoken_type));
        List<String> names = new ArrayList<>();
        for(int i = 0; i < this.login.accounts.length; ++i) {
            names.add(this.login.accounts[i].name);
        }
        setTitle(this.login.getString(R.string.account_selector_title));
        View contentView = getLayoutInflater().inflate(R.layout.dialog_list, null);
        ListView listView = contentView.findViewById(R.id.list);
        this.adapter = new AccountListAdapter(this.login, names);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        setOnShowListener(this);
        setView(contentView);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // Position i matches an array index only because names were built from login.accounts in
        // array order.
        this.login.usernameField.setText(this.login.accounts[i].name);
        this.login.usernameField.setSelection(this.login.usernameField.getText().length());
        // The stored password is restored when remembering is enabled and the per-account flag is
        // set; otherwise the field is emptied so an earlier account's password is not left behind.
        if (this.login.rememberEnabled && PreferenceStore.isRememberPassword(this.login.getApplicationContext(),
                this.login.accounts[i].name)) {
           String password =
                    AppHelper.decryptFromHex(
                            "ENCRYPTION_KEY_PLACEHOLDER",
                            AccountManager.get(this.login.getApplicationContext()).getPassword(
                                    this.login.accounts[i]));
            this.login.passwordField.setText(password);
        } else {
            this.login.passwordField.setText("");
        }
        // updateLoginButton runs after both fields are set, so the button reflects the chosen
        // account.
        cancel();
        this.login.updateLoginButton();
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long l) {
        // LOLLIPOP_MR1 is API 22. This check must match the one in onShow, because each branch
        // reads the callback that onShow created for the same range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Login activity = this.login;
            AccountManagerCallback callback = this.modernCallback;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.delete_account_title));
            builder.setPositiveButton(R.string.yes_button,
                    new RemoveAccountWithActivityClickListener(activity, i, callback));
            builder.setNegativeButton(R.string.cancel_button, new NoOpClickListenerThree());
            AlertDialog alertDialog = builder.create();
            if (!activity.isFinishing()) {
                UiUtils.showDialog(alertDialog);
            }
        } else {
            Login activity = this.login;
            AccountManagerCallback callback = this.legacyCallback;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.delete_account_title);
            builder.setNegativeButton(R.string.cancel_button, null);
            builder.setPositiveButton(R.string.yes_button,
                    new RemoveAccountClickListener(activity, i, callback));
            AlertDialog alertDialog = builder.create();
            if (!activity.isFinishing()) {
                UiUtils.showDialog(alertDialog);
            }
        }

        // Returning true consumes the long press, so the list does not also deliver an onItemClick
        // that selects the account being removed.
        return true;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.modernCallback = new ModernAccountsCallback(this);
        } else {
            this.legacyCallback = new LegacyAccountsCallback(this);
        }
    }
}
