/*
 * Forwards a click on whatever view it is attached to onto the wrapped check box, so that view
 * toggles it.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxClickForwarder implements View.OnClickListener {
	private CheckBox checkBox;

	CheckBoxClickForwarder(final CheckBox checkBoxArg) {
		checkBox = checkBoxArg;
	}

	@Override
	public final void onClick(View view) {
		checkBox.performClick();
	}
}
