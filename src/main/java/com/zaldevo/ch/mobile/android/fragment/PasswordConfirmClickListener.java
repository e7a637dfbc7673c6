/*
 * Checks the password typed in the Wi-Fi password dialog and applies the network settings once the
 * password is accepted.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class PasswordConfirmClickListener implements View.OnClickListener {
    private PasswordDialogShowListener parent;

    PasswordConfirmClickListener(PasswordDialogShowListener passwordDialogShowListener) {
        this.parent = passwordDialogShowListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String password = this.parent.passwordField.getText().toString();
        // The key is written into the shared settings before it is checked, so a rejected key
        // stays there until the next attempt overwrites it.
        this.parent.settings.setKey(password);
        if (!this.parent.settings.isValidKey()) {
            WifiNetworkListFragment.showErrorDialog(this.parent.fragment, R.string.wifi_password_error);
            return;
        }
        WifiNetworkListFragment.applyWifiSettings(this.parent.fragment, this.parent.settings);
        this.parent.dialog.dismiss();
    }
}
