/*
 * A click swaps a new WifiNetworkListFragment into the activity's R.id.screen container, sliding
 * it in from the right.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Opens the wifi network list in place of the gateway settings; its back button returns here.
 */
final class WifiEditClickListener implements View.OnClickListener {
    private GatewaySettingsFragment fragment;

    WifiEditClickListener(GatewaySettingsFragment boxFragment) {
        this.fragment = boxFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        WifiNetworkListFragment networkListFragment = new WifiNetworkListFragment();
        FragmentTransaction transaction = this.fragment.activity.getSupportFragmentManager().beginTransaction();
        // Must come before replace, because custom animations apply only to operations added after
        // them.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.replace(R.id.screen, networkListFragment);
        // Unlike commit(), this does not throw if the activity has already saved its state.
        transaction.commitAllowingStateLoss();
    }
}
