package com.zaldevo.ch.mobile.android.fragment;

final class SetSensorOrientationRunnable implements Runnable {
    private BaseSettingsFragment owner;

    SetSensorOrientationRunnable(BaseSettingsFragment baseSettingsFragment) {
        this.owner = baseSettingsFragment;
    }

    /**
     * 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR. Nothing happens once the fragment is no longer
     * added.
     */
    public final void run() {
        if (owner.isAdded()) {
            owner.activity.setRequestedOrientation(4);
        }
    }
}
