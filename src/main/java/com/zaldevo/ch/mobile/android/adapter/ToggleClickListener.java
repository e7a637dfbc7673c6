/*
 * Handles a click on the pinned header by asking the fragment to set that group to the opposite of
 * the expanded state that bindPinnedHeader read from the range.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	private int position;
	private boolean expanded;
	private HistoryListAdapter owner;

	ToggleClickListener(HistoryListAdapter owner, int position, boolean expanded) {
		this.owner = owner;
		this.position = position;
		this.expanded = expanded;
	}

	@Override
	public final void onClick(View view) {
		owner.fragment.onStatusUpdate(position, !expanded, false);
	}
}
