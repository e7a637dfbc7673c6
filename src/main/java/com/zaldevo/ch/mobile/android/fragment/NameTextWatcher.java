package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final class NameTextWatcher implements TextWatcher {
		
	/** Save button */
	private Button saveButton;
	
	/** Next button */
	private Button nextButton;
	
	/**
	 * Constructor
	 * @param a_saveButton The save button to enable-disable
	 * @param a_nextButton The next button to enable-disable
	 */
	NameTextWatcher(Button a_saveButton, Button a_nextButton) {
		saveButton = a_saveButton;
		nextButton = a_nextButton;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Not used
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Not used
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Any non-empty text enables both buttons, even spaces only. Trimming happens only when
		// the name is copied into the scenario.
		boolean enable = s.length() != 0;
		saveButton.setEnabled(enable);
		// Next button
		nextButton.setEnabled(enable);
	}
	
}
