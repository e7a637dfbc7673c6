/*
 * Handles a tap on a scanned Wi-Fi network. It builds client-mode settings from the network's SSID
 * and encryption type, with no key yet, and passes them to WifiNetworkListFragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.mellano.ch.api.model.WifiScanDetails;
import com.mellano.ch.api.model.WifiSettings;
import com.mellano.ch.api.model.enums.WifiEncryptionType;
import com.mellano.ch.api.model.enums.WifiMode;

final class WifiItemClickListener implements AdapterView.OnItemClickListener {
    private WifiNetworkListFragment fragment;

    WifiItemClickListener(WifiNetworkListFragment networkListFragment) {
        this.fragment = networkListFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item at the tapped position is cast to WifiScanDetails, so the adapter must hold
        // only scan results.
        WifiScanDetails selectedNetwork = (WifiScanDetails) this.fragment.adapter.getItem(position);
        // The last argument is false here, while the manual dialog passes true in the same place.
        WifiSettings wifiSettings = new WifiSettings(selectedNetwork.getEncryptionType(), null, selectedNetwork.getSsid(), WifiMode.CLIENT, false);
        // Open networks are applied directly, secured ones ask for a password first
        if (selectedNetwork.getEncryptionType() == WifiEncryptionType.NONE) {
            WifiNetworkListFragment.applyWifiSettings(this.fragment, wifiSettings);
        } else {
            WifiNetworkListFragment.showPasswordDialog(this.fragment, wifiSettings);
        }
    }
}
