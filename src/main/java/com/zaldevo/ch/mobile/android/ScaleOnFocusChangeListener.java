/*
 * Scales the wrapped image button to 1.5 times its size on both axes while the watched view has
 * focus, and back to 1.0 when focus leaves.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;
import android.widget.ImageButton;

final class ScaleOnFocusChangeListener implements View.OnFocusChangeListener {
	private ImageButton button = null;

	ScaleOnFocusChangeListener(final ImageButton btnArg) {
		button = btnArg;
	}

	@Override
	public final void onFocusChange(View v, final boolean hasFocus) {
		button.setScaleX((hasFocus) ? 1.5f : 1.0f);
		button.setScaleY((hasFocus) ? 1.5f : 1.0f);
	}
}
