/*
 * Runs once before a name/value row is first drawn: when the label wraps while using under half
 * the row's width, label and value get equal weights so they split the row.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class LabelWidthAdjuster implements ViewTreeObserver.OnPreDrawListener {
	private LinearLayout layout = null;
	LabelWidthAdjuster (LinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onPreDraw() {
		TextView label = (TextView) layout.findViewById(R.id.name);
		TextView value = (TextView) layout.findViewById(R.id.value);
		// Example: in a 1000 px row, a 400 px label on two lines passes (400 < 500), so both views
		// become weight 50 with width 0.
		if ( (label.getWidth() < (layout.getWidth() / 2)) && label.getLineCount() > 1) {
			LinearLayout.LayoutParams label_layout_params = (LinearLayout.LayoutParams) label.getLayoutParams();
			label_layout_params.width = 0;
			label_layout_params.weight = 50;
			label.setLayoutParams(label_layout_params);

			LinearLayout.LayoutParams value_layout_params = (LinearLayout.LayoutParams) value.getLayoutParams();
			value_layout_params.width = 0;
			value_layout_params.weight = 50;
			value.setLayoutParams(value_layout_params);

		}
		// Removing the listener makes the check one-shot; returning false cancels this frame so
		// the next pass draws with the new params.
		layout.getViewTreeObserver().removeOnPreDrawListener(this);
		return false;
	}
}
