/*
 * Resyncs geofences with scenarios when a location provider change broadcast arrives, but only if
 * the GPS provider is enabled at that moment. LocationProvidersChangedService registers it at
 * runtime for this action.
 */
package com.zaldevo.ch.mobile.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import com.zaldevo.ch.mobile.android.util.GeofenceManager;

/**
 * This BroadcastReceiver continuously listens for GPS provider changes.
 */
public class LocationProviderChangeReceiver extends BroadcastReceiver
{
    private static final String LOG_TAG = LocationProviderChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive (final Context context, final Intent intent)
    {
        Log.d (LOG_TAG, "onReceive " + intent);
        String action = intent.getAction ();

        // Other actions are ignored, so the filter used to register this receiver decides whether
        // it does anything.
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals (action))
        {
            LocationManager manager =
                (LocationManager) context.getSystemService (Context.LOCATION_SERVICE);
            if (manager != null)
            {
                boolean isGpsProviderEnabled =
                    manager.isProviderEnabled (LocationManager.GPS_PROVIDER);
                // Any provider change seen while GPS is on triggers a sync, including changes to
                // other providers. With GPS off, nothing happens.
                if (isGpsProviderEnabled)
                {
                    // Sync geofences
                    GeofenceManager.getInstance (context).syncWithScenarios (true);
                }
            }
        }
    }
}
