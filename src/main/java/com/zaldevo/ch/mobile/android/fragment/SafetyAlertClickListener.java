/*
 * Opens the safety-alert target-type menu anchored on the clicked view, passing the type held in
 * the row's tag at click time.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class SafetyAlertClickListener implements View.OnClickListener {

	private DestinationAlertsFragment fragment;
	private TargetTag trt;
	
	SafetyAlertClickListener(DestinationAlertsFragment outerInstance, TargetTag trt) {
		fragment = outerInstance;
		this.trt = trt;
	}

	@Override
	public void onClick(View v) {
		fragment.showSafetyTypeMenu(v, trt.type);
	}

}
