package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.TriStateCheckBox;

/**
 * Forwards any click on the view it is attached to onto the wrapped tri-state check box through
 * performClick.
 */
final class TriStateClickListener implements View.OnClickListener {

	private TriStateCheckBox checkBox;

	TriStateClickListener(TriStateCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		checkBox.performClick();
	}

}
