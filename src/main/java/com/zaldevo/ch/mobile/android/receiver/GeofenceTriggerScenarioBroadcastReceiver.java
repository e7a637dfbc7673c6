package com.zaldevo.ch.mobile.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

/**
 * This BroadcastReceiver continuously listens for geofence triggering events.
 * Scenario which owns fired geofence is triggered using dedicated method.
 */
public class GeofenceTriggerScenarioBroadcastReceiver extends BroadcastReceiver
{
    private static final String LOG_TAG = GeofenceTriggerScenarioBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive (final Context context, final Intent intent)
    {
        Log.d (LOG_TAG, "onReceive " + intent.getAction ());

        // Get sync manager instance
        GeofenceManager.getInstance (context.getApplicationContext ());

        if (GeofenceManager.isNetworkEnabled ())
        {
            // Retrieve the Geofencing intent
            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent (intent);

            // Handling errors
            if (geofencingEvent.hasError ())
            {
                Log.e (LOG_TAG, "Retrieved geofencing event has error " +
                    geofencingEvent.getErrorCode ());
            }
            else
            {
                // Get the transition type
                int geofenceTransition = geofencingEvent.getGeofenceTransition ();

                // Test that the reported transition was of interest
                if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                    geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT)
                {
                    // Get the geofences that were triggered.  A single event can trigger multiple
                    // geofences.
                    List <Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences ();

                    // Trigger all scenarios associated with received geofences if any
                    if (triggeringGeofences != null)
                    {
                        for (Geofence triggeringGeofence : triggeringGeofences)
                        {
                            // Get the scenario ID from the geofence's request ID
                            long scenarioId = Long.parseLong (triggeringGeofence.getRequestId ());
                            // If there is associated scenario
                            if (scenarioId != -1)
                            {
                                Log.d (LOG_TAG, "Received request to run scenario " +
                                    scenarioId);

                                // Run scenario
                                ScenarioUtils.triggerScenario (context.getApplicationContext (),
                                    scenarioId);
                            }
                        }
                    }
                }
            }
        }
    }
}
