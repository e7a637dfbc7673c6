/*
 * Clears the fragment's menusReady flag when the monitored-entrance popup is dismissed, the same
 * reset the type handler does after a pick.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.MenuDismissListener;

final class MonitoredEntranceDismissListener implements MenuDismissListener {

	private DestinationAlertsFragment fragment;
	
	public MonitoredEntranceDismissListener(DestinationAlertsFragment outerInstance) {
		fragment = outerInstance;
	}
	
	@Override
	public void onDismissed() {
		fragment.menusReady = false;
	}

}
