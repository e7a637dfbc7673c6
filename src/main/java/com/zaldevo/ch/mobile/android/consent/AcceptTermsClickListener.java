/*
 * On click, marks the terms as accepted on the owning ConsentFlow and has it show its current
 * step.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.view.View;

final class AcceptTermsClickListener implements View.OnClickListener {

	private ConsentFlow owner;

	AcceptTermsClickListener(ConsentFlow aOwner) {

		owner = aOwner;
	}

	@Override
	public void onClick(View aView) {

		owner.acceptTerms = true;
		owner.showCurrentStep();
	}
}
