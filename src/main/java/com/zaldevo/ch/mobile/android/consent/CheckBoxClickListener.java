/*
 * On each click, copies the check box state into the flow's authorizeLocation flag, then calls
 * showCurrentStep so the step shows the new value.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxClickListener implements View.OnClickListener {

	private ConsentFlow owner;

	private CheckBox checkBox;

	CheckBoxClickListener(ConsentFlow aOwner, CheckBox aCheckBox) {

		owner = aOwner;
		checkBox = aCheckBox;
	}

	@Override
	public void onClick(View aView) {

		owner.authorizeLocation = checkBox.isChecked();
		owner.showCurrentStep();
	}
}
