package com.zaldevo.ch.mobile.android.fragment;

import android.widget.EditText;

// Utility to put cursor at end of text box text value
final class ScenarioDetailCursorToEndRunnable implements Runnable {
	private EditText editText;

	ScenarioDetailCursorToEndRunnable(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void run() {
		// Empty text puts the cursor at position 0.
		editText.setSelection(editText.getText().length());
	}
}
