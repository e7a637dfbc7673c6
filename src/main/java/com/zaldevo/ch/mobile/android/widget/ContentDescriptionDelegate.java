/*
 * An accessibility delegate that tracks hover state from hover enter and exit events, and uses
 * that state to decide whether a focus event gets default initialization.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Passes accessibility focus events on only while the view is hovered.
 */
final class ContentDescriptionDelegate extends View.AccessibilityDelegate {
	
	/**
	 * Stays false until a hover enter event arrives, and a hover exit event resets it.
	 */
	private boolean hovered = false;

	@Override
	public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
		if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
			hovered = true;
			accessibilityEvent.setContentDescription(view.getContentDescription());
		} else if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_EXIT) {
			hovered = false;
		} else if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
			if (!hovered) {
				// Returning before super leaves the focus event without its default fields.
				return;
			}
		}
		super.onInitializeAccessibilityEvent(view, accessibilityEvent);
	}
}
