/*
 * Builds the text that accessibility services read for a history group header from the header's
 * title, its entry count text and whether the section is expanded.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class GroupAccessibilityDelegate extends View.AccessibilityDelegate {
    private TextView firstView;
    private HistoryListAdapter owner;
    private boolean expanded;
    private TextView secondView;

    GroupAccessibilityDelegate(HistoryListAdapter owner, TextView title, TextView nb, boolean shouldExpand) {
        this.owner = owner;
        this.firstView = title;
        this.secondView = nb;
        // The expanded flag is fixed when the delegate is created, and bindGroupHeader creates a
        // new delegate on each bind.
        this.expanded = shouldExpand;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        StringBuilder builder = new StringBuilder();
        // The two views' text is read when the node info is built, not when the delegate is
        // created; the result is title, count and the expanded or collapsed string, joined by ",
        // ".
        builder.append(this.firstView.getText());
        builder.append(", ");
        builder.append(this.secondView.getText());
        builder.append(", ");
        builder.append(this.expanded ? this.owner.activity.getString(R.string.accessibility_section_expanded) : this.owner.activity.getString(R.string.accessibility_section_collapsed));
        nodeInfo.setText(builder.toString());
    }
}
