package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Handles edit events (done, enter key, etc) from the latitude and longitude fields,
 * removing focus from them once the "done" action or the enter key is pressed.
 */
final class LatLngEditorActionListener implements TextView.OnEditorActionListener {
	/**
	 * Current fragment instance.
	 */
	private LocationMapFragment fragment;

	/**
	 * Constructor setting the Google Maps container.
	 *
	 * @param mapFragment Current location map container
	 */
	LatLngEditorActionListener(LocationMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Done, an unspecified action and the Enter key all count. Returning false lets the field
		// run its default handling too.
		boolean action = (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED);
		action |= (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
		if (action) {
			fragment.requestDummyFocus();
			// Focus moves to the dummy view before the keyboard is hidden, which fires the fields'
			// focus-change listener.
			InputMethodManager inputMgr = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		return false;
	}
}
