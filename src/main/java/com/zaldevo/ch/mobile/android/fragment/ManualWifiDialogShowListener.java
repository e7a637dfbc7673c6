/*
 * Attaches the validating OK handler once the manual Wi-Fi dialog is shown, because its buttons
 * are only available then. Its fields hold what ManualWifiConfirmClickListener reads.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

final class ManualWifiDialogShowListener implements DialogInterface.OnShowListener {
    final AlertDialog dialog;
    final Spinner encryptionSpinner;
    final WifiNetworkListFragment fragment;
    final EditText ssidField;

    ManualWifiDialogShowListener(WifiNetworkListFragment networkListFragment, AlertDialog dialog, EditText ssidField, Spinner encryptionSpinner) {
        this.fragment = networkListFragment;
        this.dialog = dialog;
        this.ssidField = ssidField;
        this.encryptionSpinner = encryptionSpinner;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Own click handler keeps the dialog open when the SSID is invalid
        Button okButton = this.dialog.getButton(-1);
        // getButton(-1) is the positive button. Setting a listener on the button itself replaces
        // the dialog's default one, which would close the dialog on every click.
        okButton.setOnClickListener(new ManualWifiConfirmClickListener(this));
    }
}
