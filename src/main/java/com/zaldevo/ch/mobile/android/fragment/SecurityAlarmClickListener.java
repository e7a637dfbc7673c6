/*
 * Opens the security-alarm target-type menu anchored on the clicked view, passing the type stored
 * in the row's tag at click time.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class SecurityAlarmClickListener implements View.OnClickListener {

	private DestinationAlertsFragment fragment;
	private TargetTag trt;
	
	public SecurityAlarmClickListener(DestinationAlertsFragment outerInstance, TargetTag trt) {
		fragment = outerInstance;
		this.trt = trt;
	}

	@Override
	public void onClick(View v) {
		fragment.showAlarmTypeMenu(v, trt.type);
	}

}
