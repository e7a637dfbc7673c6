package com.zaldevo.ch.mobile.android.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The Class NoOpMarkerClickListener.
 */
final class NoOpMarkerClickListener implements GoogleMap.OnMarkerClickListener {

    /**
     * {@inheritDoc}
     * 
     * @see com.google.android.gms.maps.GoogleMap.OnMarkerClickListener#onMarkerClick(com.google.android.gms.maps.model.Marker)
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Does not consume the event, so the default marker behaviour still applies.
        return false;
    }
}
