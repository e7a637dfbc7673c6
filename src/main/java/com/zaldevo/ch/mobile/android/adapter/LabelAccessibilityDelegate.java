/*
 * Makes a host view announce two text views as one label, joined by a comma.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

/**
 * Description: Implementation of AccessibilityDelegate specific to HistoryListAdapter
 */
final class LabelAccessibilityDelegate extends View.AccessibilityDelegate
{
	private TextView	firstView;
	private TextView	secondView;

	LabelAccessibilityDelegate(TextView textView1, TextView textView2)
	{
		super();
		firstView = textView1;
		secondView = textView2;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info)
	{
		super.onInitializeAccessibilityNodeInfo(host, info);
		// The text is read at each call, so later changes are announced; "Door" and "Open" give
		// "Door, Open".
		info.setText(firstView.getText() + ", " + secondView.getText());
	}
}
