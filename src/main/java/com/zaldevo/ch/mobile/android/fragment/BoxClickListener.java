package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Forwards a click to the static startOverlayRequest, passing the fragment given at construction.
 */
final class BoxClickListener implements View.OnClickListener {
    private GatewaySettingsFragment fragment;

    BoxClickListener(GatewaySettingsFragment boxFragment) {
        this.fragment = boxFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        GatewaySettingsFragment.startOverlayRequest(this.fragment);
    }
}
