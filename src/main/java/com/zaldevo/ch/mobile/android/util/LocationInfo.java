package com.zaldevo.ch.mobile.android.util;

import com.google.android.gms.maps.model.LatLng;

/**
 * A trivial data structure with user-friendly fields for a geography location.
 */

public final class LocationInfo {
    /**
     * Plain mutable holder; all fields are null until assigned.
     */
    public String   name;
    public LatLng   position;
    public String   address;
}
