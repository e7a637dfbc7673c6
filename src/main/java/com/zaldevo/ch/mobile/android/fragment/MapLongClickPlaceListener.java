/*
 * Moves the area's center to the point the user long-presses on the map. The fragment's center is
 * replaced, the circle is redrawn around it, both coordinate fields are rewritten with the
 * formatted values, and the address is refreshed. Unlike the focus handler, this does not move the
 * camera.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * The Class MapLongClickPlaceListener.
 */
final class MapLongClickPlaceListener implements GoogleMap.OnMapLongClickListener {

    /** The fragment MapLongClickPlaceListener. */
    private LocationMapFragment fragment;

    /**
     * Constructs a new MapLongClickPlaceListener with the specified fragment.
     * 
     * @param locationMapFragment
     *            the specified fragment.
     */
    MapLongClickPlaceListener(final LocationMapFragment locationMapFragment) {
        super();
        this.fragment = locationMapFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.google.android.gms.maps.GoogleMap.OnMapLongClickListener#onMapLongClick(com.google.android.gms.maps.model.LatLng)
     */
    @Override
    public void onMapLongClick(final LatLng latLng) {
        fragment.center = latLng;
        fragment.updateCircleCenter(fragment.center);
        // Writing the fields keeps them equal to the new center, so a later focus loss in
        // CoordinateFocusListener re-parses this point instead of older typed text.
        fragment.latitudeField.setText(LocationMapFragment.formatCoordinate(fragment.center.latitude));
        fragment.longitudeField.setText(LocationMapFragment.formatCoordinate(fragment.center.longitude));
        fragment.updateAddressFromLocation();
    }
}
