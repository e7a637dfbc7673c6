/*
 * When accessibility touch mode is on, moves the cursor of a field that gains focus to the end of
 * its text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.EditText;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class FocusSelectListener implements View.OnFocusChangeListener {
	private ScenarioDetailFragment fragment;

	FocusSelectListener(ScenarioDetailFragment scenarioDetailFragment) {
		this.fragment = scenarioDetailFragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (UiUtils.isAccessibilityTouchEnabled(fragment.activity)) {
			if (hasFocus) {
				EditText editText = (EditText) v;
				// Posting runs the selection on a later pass of the view's message queue, after
				// this callback returns; v must be an EditText for the cast to succeed.
				editText.post(new ScenarioDetailCursorToEndRunnable(editText));
			}
		}
	}
}
