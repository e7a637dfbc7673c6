package com.zaldevo.ch.mobile.android.consent;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

	private ConsentFlow owner;

	ReloadClickListener(ConsentFlow aOwner) {

		owner = aOwner;
	}

	@Override
	public void onClick(View aView) {

		owner.acceptTerms = true;
		owner.showCurrentStep();
	}
}
