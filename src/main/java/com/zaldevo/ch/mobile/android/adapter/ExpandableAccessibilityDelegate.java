/*
 * Gives a section header view spoken text that reads its label, a comma, then a localized expanded
 * or collapsed word taken from the adapter's activity.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ExpandableAccessibilityDelegate extends View.AccessibilityDelegate {

    /**
     * Set only in the constructor and never changed, so a change of section state needs a new
     * delegate on the host view.
     */
    private boolean expanded;
    private DeviceListFragmentAdapter adapter;
    private TextView label;

    ExpandableAccessibilityDelegate(DeviceListFragmentAdapter adapter, TextView label, boolean expanded) {
        this.adapter = adapter;
        this.label = label;
        this.expanded = expanded;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setText(label.getText() + ", "
                + (expanded
                ? adapter.activity.getString(R.string.accessibility_section_expanded)
                : adapter.activity.getString(R.string.accessibility_section_collapsed)));
    }
}
