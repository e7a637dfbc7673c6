package com.zaldevo.ch.mobile.android.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

/**
 * The Class LongPressDistanceListener.
 */
final class LongPressDistanceListener implements GoogleMap.OnMapLongClickListener {

    /** The fragment LongPressDistanceListener. */
    private LocationMapFragment fragment;

    /**
     * Constructs a new LongPressDistanceListener with the specified fragment.
     * 
     * @param locationMapFragment
     *            the specified fragment.*/
    LongPressDistanceListener(final LocationMapFragment locationMapFragment) {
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
        // exiting becomes true when the pressed point is on or outside the circle. Example: radius
        // 500 m and a point 600 m away gives -100, so exiting is true; a point exactly 500 m away
        // counts as outside too.
        this.fragment.exiting = this.fragment.radius - SphericalUtil.computeDistanceBetween(this.fragment.centerMarker.getPosition(), latLng) <= 0;
        this.fragment.updateReverseIcon();
    }
}
