/*
 * Routes a click on a target's type button to the type menu of the row's notification category,
 * passing the tag's current type. Clicks are ignored while the contact layout is visible.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.mellano.ch.api.model.enums.NotificationCategory;

final class CategoryClickListener implements View.OnClickListener {

	private DestinationAlertsFragment fragment;
	private NotificationCategory category;
	private TargetTag trt;
	
	public CategoryClickListener(DestinationAlertsFragment outerInstance, NotificationCategory category, TargetTag trt) {
		fragment = outerInstance;
		this.category = category;
		this.trt = trt;
	}

	@Override
	public void onClick(View v) {
		// INVISIBLE and GONE both count as not visible and let a menu open; while the contact
		// layout shows, the click does nothing.
		if (fragment.contactLayout.getVisibility() != View.VISIBLE) {
			// Categories are compared by enum name, and a category that matches none of the five
			// branches opens no menu.
			if (category.name().equals(NotificationCategory.SECURITY_ALARM.name())) {
				fragment.showAlarmTypeMenu(v, trt.type);
			} else if (category.name().equals(
					NotificationCategory.SAFETY_ALERT.name())) {
				fragment.showSafetyTypeMenu(v, trt.type);
			} else if (category.name().equals(
					NotificationCategory.ARM_DISARM.name())) {
				fragment.showArmTypeMenu(v, trt.type);
			} else if (category.name().equals(
					NotificationCategory.MONITORED_ENTRANCE.name())) {
				fragment.showEntranceTypeMenu(v, trt.type);
			} else if (category.name().equals(
					NotificationCategory.TECHNICAL.name())) {
				fragment.showTechnicalTypeMenu(v, trt.type);
			}
		}
	}

}
