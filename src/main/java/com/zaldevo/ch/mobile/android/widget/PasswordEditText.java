/*
 * Text field that places the cursor after its existing text whenever it gains focus, so typing
 * continues at the end.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswordEditText extends EditText {
	public PasswordEditText(Context context) {
		super(context);
	}

	public PasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// Selecting length to length gives a collapsed cursor after the last character; losing
		// focus changes nothing.
		if (focused) {
			CharSequence text = getText();
			if (text != null) {
				setSelection(text.length(), text.length());
			}
		}
	}
}
