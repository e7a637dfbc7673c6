/*
 * Click handler that takes the user from the Wi-Fi network list back to the gateway settings
 * screen through showBoxFragment.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private WifiNetworkListFragment fragment;

    BackClickListener(WifiNetworkListFragment networkListFragment) {
        this.fragment = networkListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.fragment.showBoxFragment();
    }
}
