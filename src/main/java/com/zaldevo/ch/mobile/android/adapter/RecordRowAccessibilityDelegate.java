/*
 * Accessibility delegate that makes a recording row speak as one line built from its name, value
 * and time views.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class RecordRowAccessibilityDelegate extends View.AccessibilityDelegate {
	private RecordViewHolder holder;

	RecordRowAccessibilityDelegate(RecordViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View view,
			AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(view, info);
		// The texts are read when the node is built and joined with a comma and a space, e.g.
		// Front, Motion, 10:32.
		info.setText(new StringBuilder().append(this.holder.nameView.getText())
				.append(", ").append(this.holder.valueView.getText())
				.append(", ").append(this.holder.timeView.getText()).toString());
	}
}
