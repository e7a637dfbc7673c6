/*
 * Overrides accessibility node setup so that services announce the host view as a standard Button,
 * whatever widget it actually is.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

/**
 * Makes accessibility services report the view as a button.
 */
final class ScenarioDetailButtonAccessibilityDelegate 
    extends View.AccessibilityDelegate {

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host,
            AccessibilityNodeInfo info) {
        // The superclass fills in the default node data first, and then only the class name is
        // replaced.
        super.onInitializeAccessibilityNodeInfo(host, info);
        final String buttonClass = Button.class.getCanonicalName();
        info.setClassName(buttonClass);
    }

}
