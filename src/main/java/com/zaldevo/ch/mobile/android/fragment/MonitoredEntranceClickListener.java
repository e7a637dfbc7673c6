/*
 * Opens the monitored-entrance target-type menu anchored on the clicked view, passing the type
 * stored in the row's tag at click time.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class MonitoredEntranceClickListener implements View.OnClickListener {

	private DestinationAlertsFragment fragment;
	private TargetTag trt;
	
	MonitoredEntranceClickListener(DestinationAlertsFragment outerInstance, TargetTag trt) {
		this.fragment = outerInstance;
		this.trt = trt;
	}

	@Override
	public void onClick(View v) {
		fragment.showEntranceTypeMenu(v, trt.type);
	}

}
