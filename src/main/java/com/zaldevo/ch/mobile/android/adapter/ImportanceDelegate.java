package com.zaldevo.ch.mobile.android.adapter;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Marks the title text as unimportant for accessibility unless this device is selected, the owner
 * is editable and fewer than two devices are selected.
 */
final class ImportanceDelegate extends View.AccessibilityDelegate {
	private DeviceListFragmentAdapter owner;
	private Long deviceId;
	private ViewHolder host;

	ImportanceDelegate(DeviceListFragmentAdapter owner, Long deviceId,
			ViewHolder host) {
		this.owner = owner;
		this.deviceId = deviceId;
		this.host = host;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View view,
			AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(view, info);

		// setImportantForAccessibility needs API 16; below that nothing changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			if ((DeviceListFragmentAdapter.isSelected(deviceId.longValue()))
					&& (this.owner.editable)
					&& (DeviceListFragmentAdapter.countSelected() < 2))
				this.host.nameText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			else
				this.host.nameText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
	}
}
