/*
 * Opens the arm/disarm target-type menu on click. It reaches the fragment through the holder's
 * fragment field and passes the tag's current type.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ArmDisarmOwnerClickListener implements View.OnClickListener {

	private ArmDisarmAddClickListener cardHolder;
	private TargetTag trt;
	
	public ArmDisarmOwnerClickListener(ArmDisarmAddClickListener cardHolder, TargetTag trt) {
		this.cardHolder = cardHolder;
		this.trt = trt;
	}

	@Override
	public void onClick(View v) {
		cardHolder.fragment.showArmTypeMenu(v, trt.type);
	}

}
