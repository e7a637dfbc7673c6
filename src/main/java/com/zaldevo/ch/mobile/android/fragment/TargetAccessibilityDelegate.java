/*
 * Sets the accessibility text of a target view to the target's media string. VOICE and SMS targets
 * pass through UiUtils.spaceCharacters first, and other types get the media unchanged.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;

final class TargetAccessibilityDelegate extends View.AccessibilityDelegate {

	private TargetTag trt;
	private EventNotificationTarget item;

	public TargetAccessibilityDelegate(TargetTag trt, EventNotificationTarget item) {
		this.trt = trt;
		this.item = item;
	}
	
	@Override
	public void onInitializeAccessibilityNodeInfo(View host,
			AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		// trt.type is read on each node-info request, so a type changed in the tag afterwards
		// decides the next spoken form.
		if (trt.type == EventNotificationTargetType.VOICE || trt.type == EventNotificationTargetType.SMS) {
			info.setText(UiUtils.spaceCharacters(item.getMedia()));
		} else {
			info.setText(item.getMedia());
		}
	}
}
