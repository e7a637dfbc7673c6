// Stand-in for Google Play services' Places: the places geo-data api a client is built with, and
// the calls it answers.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api GEO_DATA_API = new Api();

    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }
}
