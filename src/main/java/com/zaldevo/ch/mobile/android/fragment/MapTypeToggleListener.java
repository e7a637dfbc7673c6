/*
 * Switches the location map between the road view and the satellite view on each click. Any map
 * type other than HYBRID or SATELLITE, including null, changes to HYBRID. Either of those two
 * changes back to ROADMAP. The map type, the mode icon and the stored mapType parameter are
 * updated together.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.mellano.ch.api.model.enums.LocationMapType;
import com.google.android.gms.maps.GoogleMap;

/**
 * The Class MapTypeToggleListener.
 */
final class MapTypeToggleListener implements View.OnClickListener {

    /** The fragment MapTypeToggleListener. */
    private LocationMapFragment fragment;

    /**
     * Constructs a new MapTypeToggleListener with the specified fragment.
     * 
     * @param locationMapFragment
     *            the specified fragment.
     */
    MapTypeToggleListener(final LocationMapFragment locationMapFragment) {
        super();
        this.fragment = locationMapFragment;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        // equals is called on the constants, so a null mapType counts as neither and switches to
        // HYBRID. For example, ROADMAP becomes HYBRID, and SATELLITE becomes ROADMAP with
        // MAP_TYPE_NORMAL.
        if (!(LocationMapType.HYBRID.equals(fragment.mapType)) && !(LocationMapType.SATELLITE.equals(fragment.mapType))) {
            fragment.mapType = LocationMapType.HYBRID;
            fragment.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            // The icon shows the mode just chosen: the satellite image for hybrid, and the normal
            // image for the road view.
            final ImageView modeView = (ImageView) fragment.getActivity().findViewById(R.id.googlemap_mode);
            modeView.setImageResource(R.drawable.googlemap_satellite_mode);
        } else {
            fragment.mapType = LocationMapType.ROADMAP;
            fragment.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            final ImageView modeView = (ImageView) fragment.getActivity().findViewById(R.id.googlemap_mode);
            modeView.setImageResource(R.drawable.googlemap_normal_mode);
        }
        // The type is stored by enum name, for example "HYBRID". It is written into parameters
        // directly, whereas CameraZoomListener goes through saveParameter.
        fragment.parameters.put("mapType", fragment.mapType.name());

    }
}
