/*
 * Makes releasing Enter on the view toggle the wrapped check box; only the release is consumed, so
 * every other key, and Enter's press, passes on unhandled.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

final class CheckBoxKeyListener implements View.OnKeyListener {

	private CheckBox checkBox;

	CheckBoxKeyListener(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			checkBox.performClick();
			return true;
		}
		return false;
	}

}
