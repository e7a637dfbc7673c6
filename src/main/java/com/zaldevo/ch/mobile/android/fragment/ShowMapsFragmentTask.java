/*
 * Adds the map fragment to the maps container and sets mapAdded. Unlike ShowMapsAnimationListener,
 * it checks neither for a null fragment nor for an earlier add, so the code that posts it has to.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentTransaction;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ShowMapsFragmentTask implements Runnable {

    private ScenarioDetailFragment fragment;

    ShowMapsFragmentTask(final ScenarioDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final FragmentTransaction transaction = fragment.activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.scenario_event_setting_manually_maps_container, fragment.mapFragment);
        transaction.commitAllowingStateLoss();
        fragment.mapAdded = true;
    }
}
