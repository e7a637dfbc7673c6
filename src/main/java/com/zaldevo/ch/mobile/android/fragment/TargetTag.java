/*
 * View-tag state for a target button: current type, menu position, index and notification
 * category.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

final class TargetTag {
	EventNotificationTargetType type;
	int position;
	int index;
	NotificationCategory category;
}
