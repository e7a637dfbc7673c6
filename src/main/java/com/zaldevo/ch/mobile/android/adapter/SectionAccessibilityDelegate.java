/*
 * Accessibility delegate that makes a section header speak its title, its value and whether it is
 * expanded or collapsed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class SectionAccessibilityDelegate extends View.AccessibilityDelegate {
	private RecordingsExpandableAdapter adapter;
	private boolean expanded;
	private TextView titleView;
	private TextView valueView;

	SectionAccessibilityDelegate(RecordingsExpandableAdapter adapter,
			TextView titleView, TextView valueView, boolean expanded) {
		this.adapter = adapter;

		this.titleView = titleView;
		this.valueView = valueView;

		this.expanded = expanded;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View view,
			AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(view, info);

		// The title and value are read live, but the expanded flag is fixed when the delegate is
		// made, so the spoken state stays as it was until a new delegate is set.
		info.setText(new StringBuilder()
				.append(this.titleView.getText())
				.append(", ")
				.append(this.valueView.getText())
				.append(", ")
				.append(this.expanded ? this.adapter.activity
						.getString(R.string.accessibility_section_expanded) : this.adapter.activity
						.getString(R.string.accessibility_section_collapsed)).toString());
	}
}
