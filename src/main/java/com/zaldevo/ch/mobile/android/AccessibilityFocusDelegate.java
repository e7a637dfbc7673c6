/*
 * Intercepts accessibility events for a view of the settings screen. An event of type 32 is
 * rewritten to a hover-exit event, and input focus moves to the title view found by
 * SettingsActivity.findTitleView. Every other event gets the platform's default initialization.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

final class AccessibilityFocusDelegate extends View.AccessibilityDelegate {
    private SettingsActivity activity;

    AccessibilityFocusDelegate(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {

        if(accessibilityEvent.getEventType() == 32) {
            accessibilityEvent.setEventType(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
            TextView titleView = SettingsActivity.findTitleView(activity);
            if (titleView != null)
                titleView.requestFocus();
            return;
        }

        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }
}
