/*
 * Holds one recording row's views and record id so a recycled row can be rebound without searching
 * its view tree again.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class RecordViewHolder {
	public Long recordId;
	public TextView nameView;
	public TextView valueView;
	public TextView timeView;
	public ImageView icon;
	public ImageView overlay;
	public View rootView;

	private RecordViewHolder() {
	}

	RecordViewHolder(byte ignored) {
		this();
	}
}
