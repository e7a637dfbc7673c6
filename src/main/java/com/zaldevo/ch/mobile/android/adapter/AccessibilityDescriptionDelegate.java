/*
 * Puts a caller-built description into a view's accessibility node as its text whenever the
 * framework initializes that node.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class AccessibilityDescriptionDelegate extends View.AccessibilityDelegate {

	/** Accessible description */
	private StringBuilder description;

	/** Creates a new instance for the provided accessible text */
	AccessibilityDescriptionDelegate(StringBuilder description) {
		this.description = description;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		// Set after the superclass call so it overrides any default text.
		info.setText(description);
	}
}
