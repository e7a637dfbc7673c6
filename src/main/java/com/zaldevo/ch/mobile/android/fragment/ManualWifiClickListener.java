/*
 * Click handler for the button that opens the manual Wi-Fi dialog, where the user types an SSID
 * and picks an encryption type.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ManualWifiClickListener implements View.OnClickListener {
    private WifiNetworkListFragment fragment;

    ManualWifiClickListener(WifiNetworkListFragment networkListFragment) {
        this.fragment = networkListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        WifiNetworkListFragment.showManualWifiDialog(this.fragment);
    }
}
