package com.zaldevo.ch.mobile.android.util;

/**
 * Receives the location updates and the location provider state from GeofenceManager.
 */
public interface LocationCallback {
    void onLocationChanged();

    void onProviderStateChanged(boolean enabled);
}
