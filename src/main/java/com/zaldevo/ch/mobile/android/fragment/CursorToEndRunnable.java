package com.zaldevo.ch.mobile.android.fragment;

import android.widget.EditText;

/**
 * Moves the cursor to the end of the text.
 */
final class CursorToEndRunnable implements Runnable {
	/**
	 * Text view for editing the radius.
	 */
	private EditText editText;

	/**
	 * Constructor storing the input text view.
	 *
	 * @param edit Text view used for editing the radius
	 */
	CursorToEndRunnable(EditText edit) {
		this.editText = edit;
	}

	@Override
	public final void run() {
		// Runs after the focus listener has replaced the text, leaving the cursor after the last
		// character.
		this.editText.setSelection(this.editText.getText().length());
	}
}
