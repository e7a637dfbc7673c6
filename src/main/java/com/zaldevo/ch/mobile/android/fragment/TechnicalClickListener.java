/*
 * Opens the technical target-type menu anchored on the clicked view, passing the type stored in
 * the row's tag at click time.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class TechnicalClickListener implements View.OnClickListener {
	private DestinationAlertsFragment fragment;	
	private TargetTag trt;
	
	public TechnicalClickListener(DestinationAlertsFragment outerInstance, TargetTag trt) {
		fragment = outerInstance;
		this.trt = trt;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showTechnicalTypeMenu(v, trt.type);
	}

}
