/*
 * Click handler that asks the recordings fragment to flip one section's expanded state.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ExpandToggleListener implements View.OnClickListener {
	private RecordingsExpandableAdapter adapter;
	private int index;
	private boolean expanded;

	ExpandToggleListener(RecordingsExpandableAdapter adapter, int index,
			boolean expanded) {
		this.adapter = adapter;
		this.index = index;
		this.expanded = expanded;
	}

	@Override
	public final void onClick(View v) {
		// Ignored during a selection animation; otherwise each click sends the inverse of the
		// state captured when the listener was made.
		if (!RecordingsExpandableAdapter.isSelectionAnimating())
			this.adapter.fragment.onStatusUpdate(this.index, !this.expanded, true);
	}
}
