package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selects the item from the auto-completion drop-down list of units and applies the new value.
 */
final class RadiusUnitItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Current fragment instance.
	 */
	private LocationMapFragment fragment;

	/**
	 * Constructor setting the Google Maps container.
	 *
	 * @param mapFragment Current location map container
	 */
	RadiusUnitItemClickListener(LocationMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Picking the unit already selected does nothing and leaves the menu open. The text is not
		// converted; it is read in the new unit when the field loses focus.
		if (fragment.unitIndex != position) {
			fragment.unitIndex = position;
			fragment.unitSpinner.setSelectedIndex(position);
			fragment.unitSpinner.dismiss();
		}
	}
}
