// Stand-in for Google Maps' Circle: a circle on the map (radius in meters), which records its
// center, radius and colours.
package com.google.android.gms.maps.model;

public final class Circle {

    private LatLng center;

    private double radius;

    private final int strokeColor;

    private final float strokeWidth;

    private int fillColor;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
        this.fillColor = options.fillColor;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
