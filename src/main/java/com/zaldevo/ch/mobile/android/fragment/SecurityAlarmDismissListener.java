/*
 * Clears the fragment's menusReady flag when the security-alarm popup is dismissed, matching the
 * reset done after a type pick.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.MenuDismissListener;

final class SecurityAlarmDismissListener implements MenuDismissListener {

	private DestinationAlertsFragment fragment;
	
	SecurityAlarmDismissListener(DestinationAlertsFragment outerInstance) {
		fragment = outerInstance;
	}
	
	@Override
	public void onDismissed() {
		fragment.menusReady = false;
	}

}
