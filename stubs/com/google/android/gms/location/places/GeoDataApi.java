// Stand-in for Google Play services' places GeoDataApi: address predictions and place details,
// which Google's places server answers. No such server is reachable here, so every call answers
// an empty buffer with a failed status (network error, 7); the app then looks the text up with
// the platform Geocoder.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GeoDataApi {

    private static final int NETWORK_ERROR = 7;

    GeoDataApi() {
    }

    public PendingResult getAutocompletePredictions(GoogleApiClient client, String query,
            LatLngBounds bounds, Object filter) {
        return new PendingResult(new AutocompletePredictionBuffer(new Status(NETWORK_ERROR)));
    }

    public PendingResult getPlaceById(GoogleApiClient client, String... placeIds) {
        return new PendingResult(new PlaceBuffer(new Status(NETWORK_ERROR)));
    }
}
