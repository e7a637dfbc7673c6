package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Handles edits events (done action, enter key, etc) on the radius field,
 * enforcing a minimal radius of 100 m.
 */
final class RadiusEditorActionListener implements TextView.OnEditorActionListener {
	/**
	 * Current fragment instance.
	 */
	private LocationMapFragment fragment;

	/**
	 * Constructor setting the Google Maps container.
	 *
	 * @param mapFragment Current location map container
	 */
	RadiusEditorActionListener(LocationMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean action = (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED);
		action |= (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
		if (action) {
			// Raised to 100 m (0.1 km) before focus clears, because clearing focus makes
			// RadiusFocusChangeListener parse and apply whatever the field holds; an empty field
			// is left to it: there validateRadius() refuses it with a message.
			String radius = fragment.radiusField.getText().toString();
			try {
				if (!radius.equals("") && Double.parseDouble(radius) * (fragment.unitIndex == 1 ? 1000 : 1) < 100) {
					fragment.radiusField.setText(fragment.unitIndex == 1 ? "0.1" : "100");
				}
			} catch (NumberFormatException e) {
				// Not a number: the text is left as typed for RadiusFocusChangeListener.
			}
			v.clearFocus();
			fragment.requestDummyFocus();
			InputMethodManager inputMgr = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMgr != null) {
				inputMgr.hideSoftInputFromWindow(fragment.radiusField.getWindowToken(), 0);
			}
		}
		// Returning false keeps the field's default action handling.
		return false;
	}
}
