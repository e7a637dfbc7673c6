package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

/**
 * Toggles a device section. Taps are ignored while the adapter is busy or any focus request is
 * pending.
 */
final class ExpandClickListener implements View.OnClickListener {
	private DeviceListFragmentAdapter owner;
	private boolean selected;
	private int index;

	ExpandClickListener(DeviceListFragmentAdapter owner, int index, boolean selected) {
		this.owner = owner;
		this.index = index;

		this.selected = selected;
	}

	@Override
	public final void onClick(View view) {
		if ((!DeviceListFragmentAdapter.isSelectionAnimating())
				&& (this.owner.focusRequested.size() == 0))
			this.owner.fragment.onStatusUpdate(this.index, !this.selected, false);
	}
}
