/*
 * Handles touches on a target row. A press hides the soft keyboard and highlights the enclosing
 * card, and a cancel restores the normal background. A release restores the background and opens a
 * TargetChooserDialog listing the user sites that availableUserSites allows for this type,
 * category and row user.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

import java.util.List;

final class TargetTouchListener implements View.OnTouchListener {

	private DestinationAlertsFragment fragment;
	private EventNotificationTargetType type;
	private EventRowHolder item;
	private NotificationCategory category;
	
	public TargetTouchListener(DestinationAlertsFragment outerInstance, EventNotificationTargetType type, NotificationCategory category, EventRowHolder item) {
		fragment = outerInstance;
		this.type = type;
		this.category = category;
		this.item = item;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// The view's grandparent must be a LinearLayout; any other layout makes this cast throw
		// ClassCastException.
		LinearLayout mainLayout = (LinearLayout) v.getParent().getParent();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			fragment.activity.hideSoftKeyboard();
			// highlight the card
			mainLayout.setBackgroundResource(R.drawable.notification_target_highlighted_bg);
		} else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
			mainLayout.setBackgroundResource(R.drawable.notification_target_bg);
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			mainLayout.setBackgroundResource(R.drawable.notification_target_bg);
			// The user sites come from the gateway snapshot, which UserSitesLoadCallback fills on
			// a successful load.
			List userSites = fragment.gatewaySnapshot.getUserSites(true);
			// Only the sites that filterUserSites keeps for this type, category and the row's
			// user id are offered.
			List filteredUserSites = fragment.availableUserSites(userSites, type, category, item.userId);
			UiUtils.showDialog(new TargetChooserDialog(fragment, fragment.activity, v, filteredUserSites, item));

		}
		// performClick runs for every action, and returning false leaves the touch unconsumed so
		// other handlers still receive it.
		v.performClick();
		return false;
	}

}
