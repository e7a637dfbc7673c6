package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.util.GeofenceManager;

/**
 * Handles click from the map current location button.
 */
final class CurrentPositionClickListener implements View.OnClickListener {
	/**
	 * Current fragment instance.
	 */
	private LocationMapFragment fragment;

	/**
	 * Constructor setting the Google Maps container.
	 *
	 * @param mapFragment Current location map container
	 */
	CurrentPositionClickListener(LocationMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onClick(View view) {
		// The last known location is looked up on every click. When none is available,
		// the current center is re-applied.
		if (GeofenceManager.getInstance(fragment.getContext()).getLastKnownLocation() != null) {
			fragment.center = GeofenceManager.getInstance(fragment.getContext()).getLastKnownLocation();
		}
		if (fragment.center != null) {
			fragment.updateCircleCenter(fragment.center);
			fragment.latitudeField.setText(LocationMapFragment.formatCoordinate(fragment.center.latitude));
			fragment.longitudeField.setText(LocationMapFragment.formatCoordinate(fragment.center.longitude));
			// Fits the view to twice the radius around the center.
			fragment.zoomToRadius();
			fragment.updateAddressFromLocation();
		}
	}
}
