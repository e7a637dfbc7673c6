// Stand-in for Google Play services' Geofence: a geofence reported by a GeofencingEvent, known by
// the request id it was registered under, and the transition kinds.
package com.google.android.gms.location;

public final class Geofence {

    public static final int GEOFENCE_TRANSITION_ENTER = 1;

    public static final int GEOFENCE_TRANSITION_EXIT = 2;

    private final String requestId;

    Geofence(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
