// Stand-in for Google Maps' MarkerOptions: what a marker is added to the map with.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;

    BitmapDescriptor icon;

    float anchorU;

    float anchorV;

    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
