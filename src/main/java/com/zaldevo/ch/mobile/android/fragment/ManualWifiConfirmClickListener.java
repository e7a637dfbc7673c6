/*
 * Checks the manual Wi-Fi dialog when its OK button is pressed and hands the new client settings
 * on to WifiNetworkListFragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.WifiSettings;
import com.mellano.ch.api.model.enums.WifiEncryptionType;
import com.mellano.ch.api.model.enums.WifiMode;

final class ManualWifiConfirmClickListener implements View.OnClickListener {
    private ManualWifiDialogShowListener parent;

    ManualWifiConfirmClickListener(ManualWifiDialogShowListener manualWifiDialogShowListener) {
        this.parent = manualWifiDialogShowListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String ssid = this.parent.ssidField.getText().toString();
        // The spinner position indexes WifiEncryptionType.values() directly, which works because
        // showManualWifiDialog fills the spinner in that same order.
        WifiEncryptionType encryptionType = WifiEncryptionType.values()[this.parent.encryptionSpinner.getSelectedItemPosition()];
        WifiSettings wifiSettings = new WifiSettings(encryptionType, null, ssid, WifiMode.CLIENT, true);
        // Returning before dismiss keeps this dialog open under the error dialog, so the user can
        // correct the SSID.
        if (!wifiSettings.isValidSsid()) {
            WifiNetworkListFragment.showErrorDialog(this.parent.fragment, R.string.wifi_ssid_error);
            return;
        }
        // Open networks are applied at once, and any other type goes to the password dialog first;
        // in both cases this dialog then closes.
        if (encryptionType == WifiEncryptionType.NONE) {
            WifiNetworkListFragment.applyWifiSettings(this.parent.fragment, wifiSettings);
        } else {
            WifiNetworkListFragment.showPasswordDialog(this.parent.fragment, wifiSettings);
        }
        this.parent.dialog.dismiss();
    }
}
