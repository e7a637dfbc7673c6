// Stand-in for Google Maps' Marker: a marker on the map, which records its position and title.
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;

    private String title;

    public Marker(MarkerOptions options) {
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
