/*
 * On click, records privacy approval on the owning ConsentFlow and has it show its current step.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.view.View;

final class ApprovePrivacyClickListener implements View.OnClickListener {

	private ConsentFlow owner;

	ApprovePrivacyClickListener(ConsentFlow aOwner) {

		owner = aOwner;
	}

	@Override
	public void onClick(View aView) {

		owner.approvePrivacy = true;
		owner.showCurrentStep();
	}
}
