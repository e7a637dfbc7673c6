/*
 * Click handler that asks the device list fragment to flip one item's expanded state.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
	private DeviceListFragmentAdapter owner;
	private boolean expanded;
	private int index;

	ExpandClickListener(DeviceListFragmentAdapter owner, int index, boolean expanded) {
		this.owner = owner;
		this.index = index;

		this.expanded = expanded;
	}

	@Override
	public final void onClick(View view) {
		// Ignored while a selection animation runs or a focus request is pending; otherwise it
		// sends the inverse of the expanded flag captured at construction.
		if ((!DeviceListFragmentAdapter.isSelectionAnimating())
				&& (this.owner.focusRequested.size() == 0))
			this.owner.fragment.onStatusUpdate(this.index, !this.expanded, false);
	}
}
