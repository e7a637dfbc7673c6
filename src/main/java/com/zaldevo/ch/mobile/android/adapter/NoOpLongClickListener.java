package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class NoOpLongClickListener 
	implements View.OnLongClickListener {

	NoOpLongClickListener() {
		// Nothing to do
	}
	
	/**
	 * Does not consume the long click.
	 */
	@Override
	public final boolean onLongClick(View v) {
		// Returning false leaves the long click unconsumed.
		return false;
	}

}
