/*
 * Reacts to location provider and location updates on the scenario detail screen. When GPS is
 * switched on or off, it records the new state on the host, updates the GPS message and either
 * shows the activation dialog or dismisses an open one. The next location update reloads the map,
 * telling it whether the state changed since the last reload.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.LocationCallback;

final class GpsStateListener implements LocationCallback {
    private ScenarioDetailFragment host;
    private boolean locationChanged;

    GpsStateListener(ScenarioDetailFragment host) {
        this.host = host;
        locationChanged = false;
    }

    @Override
    public final void onProviderStateChanged(boolean enabled) {
        // Acts only when the reported state differs from the host's, so repeated callbacks with
        // the same state do nothing.
        if (host.gpsEnabled == !enabled) {
            locationChanged = true;
            host.gpsEnabled = enabled;
            host.setGpsState(host.gpsEnabled, host.getString(R.string.google_map_activate_gps_location_msg));
            if (!host.gpsEnabled) {
                host.showGpsActivationDialog();
            } else if (host.alertDialog != null && host.alertDialog.isShowing()) {
                host.alertDialog.dismiss();
            }
        }
    }

    @Override
    public final void onLocationChanged() {
        host.mapFragment.reloadMap(locationChanged);
        // Cleared after use, so only the first reload after a state change is flagged.
        locationChanged = false;
    }
}
