package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.EditText;

import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.google.maps.android.SphericalUtil;

/**
 * Handles focus change events on the geofence radius text field.
 * When the field is selected, the units (meters or kilometers) auto-completion spinner is shown.
 * Once the field looses focus (the spinner is removed), the text value is checked; if it is valid,
 * it is applied as the circle radius and shown formatted for display purposes.
 */
final class RadiusFocusChangeListener implements View.OnFocusChangeListener {
	/**
	 * Current fragment instance.
	 */
	private LocationMapFragment fragment;

	/**
	 * Constructor setting the Google Maps container.
	 *
	 * @param mapFragment Current location map container
	 */
	RadiusFocusChangeListener(LocationMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			fragment.radiusUnitButton.setVisibility(View.VISIBLE);
			if (fragment.radiusUnitButton.getVisibility() == View.VISIBLE) {
				// Below 1000 m the field shows whole meters: 250.6 becomes "250", with unit index
				// 0.
				if (fragment.radius < 1000) {
					fragment.unitSpinner.setSelectedIndex(0);
					fragment.unitIndex = 0;
					String radius = Double.toString(fragment.radius);
					String s[] = radius.split("\\."); //to exclude the decimal part of the number
					fragment.radiusField.setText(s[0]);
				} else {
					fragment.unitSpinner.setSelectedIndex(1);
					fragment.unitIndex = 1;
					// From 1000 m up it shows kilometers cut, not rounded, to two decimals: 1234.5
					// m gives "1.23", with unit index 1.
					String radius = Double.toString(fragment.radius / 1000);
					String s[] = radius.split("\\."); //to keep at most two decimals of the number
					String tempRadius = s[0];
					if (s[1] != null) {
						if (s[1].length() > 2) {
							tempRadius = tempRadius + ("." + s[1].substring(0, 2));
						} else {
							tempRadius = tempRadius + ("." + s[1]);
						}
					}
					fragment.radiusField.setText(tempRadius);
				}
			} else {
				fragment.radiusField.setText(LocationMapFragment.formatDistance(fragment.radius));
			}
			((CHBaseActivity) fragment.getActivity()).showSoftKeyboard(fragment.radiusField);
			EditText current = (EditText) v;
			// Posted so the cursor moves only after the new text is in place.
			current.post(new CursorToEndRunnable(current));

		} else {
			fragment.radiusUnitButton.setVisibility(View.GONE);

			if (fragment.validateRadius()) {
				if (fragment.unitIndex == 0) {
					// Unit index 1 multiplies by 1000, so "1.5" becomes 1500 m.
					fragment.radius = Double.parseDouble(fragment.radiusField.getText().toString());
				} else {
					fragment.radius = Double.parseDouble(String.valueOf(Double.valueOf(fragment.radiusField.getText().toString()) * 1000));
				}
				// update the radius marker and the circle
				if (fragment.radiusCircle != null) {
					fragment.radiusMarker.setPosition(SphericalUtil.computeOffset(fragment.center, fragment.radius, fragment.radiusBearing));
					fragment.radiusCircle.setRadius(SphericalUtil.computeDistanceBetween(fragment.centerMarker.getPosition(), fragment.radiusMarker.getPosition()));
					// Saved as whole meters; the fraction is dropped.
					fragment.saveParameter("radius", String.valueOf((int) fragment.radius));
				}
				fragment.zoomToRadius();

				//update the text field with the correct radius and the unit of measure.
				fragment.radiusField.setText(LocationMapFragment.formatDistance(fragment.radius));
			}
		}

	}
}
