/*
 * Rebuilds the location popup from the fragment's locations on every tap of the search icon and
 * shows it anchored to the icon.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PopupItem;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

final class LocationsButtonClickListener implements View.OnClickListener {

	private DevicePairingResultFragment fragment;
	private PopupListPanel popup;

	LocationsButtonClickListener(DevicePairingResultFragment fragment, PopupListPanel popup) {
		this.fragment = fragment;
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		if (this.fragment.locations.size() > 0) {
			PopupItem[] items = new PopupItem[this.fragment.locations.size()];
			for (int i = 0; i < this.fragment.locations.size(); i++) {
				// Each item's id is its list index, which is the position
				// LocationItemClickListener uses to read the chosen text.
				items[i] = new PopupItem(i, (String) this.fragment.locations.get(i), null, false);
			}
			this.popup.setItems(items);
			if (items.length > 0) {
				this.popup.showAt(v);
			}
		}
	}

}
