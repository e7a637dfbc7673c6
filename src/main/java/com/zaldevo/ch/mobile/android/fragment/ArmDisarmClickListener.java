/*
 * Opens the fragment's arm/disarm target-type menu anchored on the clicked view, passing the type
 * held in the row's tag at click time.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ArmDisarmClickListener implements View.OnClickListener {

	private DestinationAlertsFragment fragment;
	private TargetTag trt;
	
	public ArmDisarmClickListener(DestinationAlertsFragment outerInstance, TargetTag trt) {
		fragment = outerInstance;
		this.trt = trt;
	}

	@Override
	public void onClick(View v) {
		fragment.showArmTypeMenu(v, trt.type);
	}

}
