package com.zaldevo.ch.mobile.android.consent;

import android.view.View;

final class FlagClickListener implements View.OnClickListener {

	private ConsentFlow owner;

	FlagClickListener(ConsentFlow aOwner) {

		owner = aOwner;
	}

	@Override
	public void onClick(View aView) {

		owner.approvePrivacy = true;
		owner.showCurrentStep();
	}
}
