/*
 * Hands screen orientation back to the device sensor for the settings fragment's activity, so
 * rotation follows how the device is held.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.pm.ActivityInfo;

final class SetSensorOrientationRunnable implements Runnable {
    private BaseSettingsFragment owner;

    SetSensorOrientationRunnable(BaseSettingsFragment baseSettingsFragment) {
        this.owner = baseSettingsFragment;
    }

    /**
     * Nothing happens once the fragment is no longer added.
     */
    public final void run() {
        if (owner.isAdded()) {
            owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
}
