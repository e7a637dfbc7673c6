/*
 * Broadcast receiver that tells GatewaySettingsFragment to fetch its gateway details again.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards every broadcast it receives to refetchGatewayDetails; the intent is not inspected.
 */
final class NetworkChangeReceiver extends BroadcastReceiver {
    private GatewaySettingsFragment fragment;

    NetworkChangeReceiver(GatewaySettingsFragment boxFragment, byte b) {
        this(boxFragment);
    }

    private NetworkChangeReceiver(GatewaySettingsFragment boxFragment) {
        this.fragment = boxFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The intent is not filtered here, so each broadcast that reaches this receiver starts a
        // new fetch. Which broadcasts arrive depends on how the receiver is registered.
        GatewaySettingsFragment.refetchGatewayDetails(this.fragment);
    }
}
