/*
 * Starts the fragment's target check thread with false and position -1, but only when the clicked
 * view is enabled; clicks on disabled views are ignored.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class EnabledClickListener implements View.OnClickListener {

	private DestinationAlertsFragment fagment;
	
	EnabledClickListener(DestinationAlertsFragment outerInstance) {
		fagment = outerInstance;
	}

	@Override
	public void onClick(View v) {
		if (v.isEnabled()) {
			fagment.startTargetCheckThread(false, -1);
		}
	}
	
}
