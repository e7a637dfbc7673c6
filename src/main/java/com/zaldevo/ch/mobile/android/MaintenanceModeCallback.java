/*
 * When the settings fragment reports it is ready, passes the snapshot's current maintenance-mode
 * flag to the settings activity, reached through the layout updater.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.fragment.SettingsReadyListener;

final class MaintenanceModeCallback implements SettingsReadyListener {
    private SettingsLayoutUpdater layoutUpdater;

    MaintenanceModeCallback(SettingsLayoutUpdater layoutUpdater) {
        this.layoutUpdater = layoutUpdater;
    }

    @Override
    public final void onReady() {
        layoutUpdater.activity.updateMaintenanceMode(layoutUpdater.activity.gatewaySnapshot.isMaintenanceMode());
    }
}
