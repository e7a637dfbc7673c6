// Stand-in for Google Maps' CameraUpdateFactory: camera moves to a point, to a point and zoom,
// and to fit an area. The map is a Mercator map 256 * 2^zoom pixels wide.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /**
     * This stub works out the target and zoom itself. Bounds of a single point give an infinite
     * zoom, where a real map stops at its maximum zoom.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double south = mercatorY(bounds.southwest.latitude);
        double north = mercatorY(bounds.northeast.latitude);
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        double longitude = bounds.southwest.longitude + lngSpan / 2;
        if (longitude >= 180) {
            longitude -= 360;
        }
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((south + north) / 2)) - Math.PI / 2);
        double zoomX = log2((width - 2 * padding) * 360.0 / (256 * lngSpan));
        double zoomY = log2((height - 2 * padding) * 2 * Math.PI / (256 * (north - south)));
        return new CameraUpdate(new LatLng(latitude, longitude), (float) Math.min(zoomX, zoomY));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
