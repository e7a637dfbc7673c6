/*
 * Accessibility delegate that speaks the contents of a shared StringBuilder.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class TextDelegate extends View.AccessibilityDelegate {
	private StringBuilder text;

	TextDelegate(StringBuilder text) {
		this.text = text;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View view,
			AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(view, info);
		// The builder is read each time node info is built, so text appended to it later is
		// spoken.
		info.setText(this.text);
	}
}
