/*
 * Forwards clicks on another view to the wrapped check box, toggling it as if tapped directly.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxClickListener implements View.OnClickListener {

	private CheckBox checkBox;

	CheckBoxClickListener(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		checkBox.performClick();
	}

}
