// Stand-in for Google Play services' GeofencingEvent: a geofence transition read from the intent
// that reaches the geofence receiver. The intent carries the boolean extra
// LocationManager.KEY_PROXIMITY_ENTERING (true entering, false exiting), as a platform proximity
// alert fills it in, and the geofence's request id as the string extra "geofence_request_id".
// The int extra "geofence_transition_types" holds the transitions the geofence was added for (all
// when absent): as Play services reports no others, the geofence triggers only on those.
// An intent without the transition extra is an event with an error.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    private static final int NO_ERROR = -1;

    private static final int ERROR_NO_TRANSITION = 1;

    private final int errorCode;

    private final int geofenceTransition;

    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (!intent.hasExtra(LocationManager.KEY_PROXIMITY_ENTERING)) {
            return new GeofencingEvent(ERROR_NO_TRANSITION, -1, null);
        }
        int transition = intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false)
                ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
        List<Geofence> geofences = new ArrayList<Geofence>();
        String requestId = intent.getStringExtra("geofence_request_id");
        int transitionTypes = intent.getIntExtra("geofence_transition_types",
                Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);
        if (requestId != null && (transitionTypes & transition) != 0) {
            geofences.add(new Geofence(requestId));
        }
        return new GeofencingEvent(NO_ERROR, transition, geofences);
    }

    public boolean hasError() {
        return errorCode != NO_ERROR;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
