/*
 * Copies the tapped location into the location text field and closes the popup.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

final class LocationItemClickListener implements AdapterView.OnItemClickListener {

	private DevicePairingResultFragment fragment;
	private PopupListPanel popup;

	LocationItemClickListener(DevicePairingResultFragment fragment, PopupListPanel popup) {
		this.fragment = fragment;
		this.popup = popup;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// When the fragment has no view nothing is written, but the popup is still dismissed.
		if (this.fragment.getView() != null) {
			EditText editText = (EditText) this.fragment.getView().findViewById(R.id.device_locations_edit_text);
			editText.setText((CharSequence) this.fragment.locations.get(position));
			// Puts the cursor after the last character. position indexes locations directly, in
			// the same order LocationsButtonClickListener builds the items.
			editText.setSelection(((String) this.fragment.locations.get(position)).length());
		}
		this.popup.dismiss();
	}

}
