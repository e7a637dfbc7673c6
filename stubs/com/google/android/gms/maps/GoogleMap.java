// Stand-in for Google Maps' GoogleMap: the map of a SupportMapFragment. It keeps its type, camera
// and listeners, and makes the markers and circles added to it; moving the camera calls the
// camera-move listener. Its view is plain, so no touch reaches the click and drag listeners.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn in this stub. Markers and circles are only kept in lists, where the Maps
 * library renders them on the map.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public static final int MAP_TYPE_HYBRID = 2;

    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new ArrayList<Marker>();

    private final List<Circle> circles = new ArrayList<Circle>();

    private int mapType = MAP_TYPE_NORMAL;

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0.0f);

    private OnMarkerDragListener markerDragListener;

    private OnMapLongClickListener mapLongClickListener;

    private OnMarkerClickListener markerClickListener;

    private OnCameraMoveListener cameraMoveListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        // The zoom is kept as given, apart from NaN. A real map clamps it to its minimum and
        // maximum zoom levels, so an infinite zoom from newLatLngBounds stays infinite here.
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.cameraMoveListener = listener;
    }

    public interface OnMarkerDragListener {

        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLongClickListener {

        void onMapLongClick(LatLng point);
    }

    public interface OnCameraMoveListener {

        void onCameraMove();
    }
}
