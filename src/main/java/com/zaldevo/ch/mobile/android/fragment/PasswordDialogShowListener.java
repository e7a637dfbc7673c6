/*
 * Hooks the password dialog's OK button once the dialog is showing. It holds the dialog to
 * dismiss, the field to read, the fragment to report to and the settings that receive the key.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.mellano.ch.api.model.WifiSettings;

final class PasswordDialogShowListener implements DialogInterface.OnShowListener {
    final AlertDialog dialog;
    final WifiNetworkListFragment fragment;
    final EditText passwordField;
    final WifiSettings settings;

    PasswordDialogShowListener(WifiNetworkListFragment networkListFragment, AlertDialog dialog, EditText passwordField, WifiSettings wifiSettings) {
        this.fragment = networkListFragment;
        this.dialog = dialog;
        this.passwordField = passwordField;
        this.settings = wifiSettings;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Own click handler keeps the dialog open when the password is invalid
        Button okButton = this.dialog.getButton(-1);
        // The positive button was built with a null listener. This listener replaces the default
        // one, which closes the dialog on every click.
        okButton.setOnClickListener(new PasswordConfirmClickListener(this));
    }
}
