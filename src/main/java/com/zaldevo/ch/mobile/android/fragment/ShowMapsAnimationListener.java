/*
 * Adds the map fragment to the maps container once the animation finishes, so the fragment
 * transaction does not run mid-animation.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ShowMapsAnimationListener implements Animation.AnimationListener {

    private ScenarioDetailFragment fragment;

    ShowMapsAnimationListener(final ScenarioDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // EMPTY
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // mapAdded, set here, stops the same fragment from being added twice. A
        // null map fragment skips the add.
        if (fragment.mapFragment != null && !fragment.mapAdded) {
            final FragmentTransaction transaction = fragment.activity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.scenario_event_setting_manually_maps_container, fragment.mapFragment);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state. In that case the add is not kept across a state restore.
            transaction.commitAllowingStateLoss();
            fragment.mapAdded = true;
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // EMPTY
    }
}
