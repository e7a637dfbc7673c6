/*
 * Click handler that reports the clicked recording to the fragment.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class RecordRowClickListener implements View.OnClickListener {
	private RecordingsExpandableAdapter adapter;

	private RecordRowClickListener(RecordingsExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	RecordRowClickListener(RecordingsExpandableAdapter adapter, byte ignored) {
		this(adapter);
	}

	@Override
	public final void onClick(View view) {
		RecordViewHolder holder = (RecordViewHolder) view.getTag();
		// The clicked view's tag must be a RecordViewHolder; its record id is passed as the single
		// element of an Object array.
		this.adapter.fragment.onEvent(new Object[] { holder.recordId });
	}
}
