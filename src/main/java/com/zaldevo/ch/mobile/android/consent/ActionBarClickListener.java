/*
 * On click, hides the owning consent flow and then shows the support action bar of the flow's
 * activity again.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.view.View;

final class ActionBarClickListener implements View.OnClickListener {

	private ConsentFlow owner;

	ActionBarClickListener(ConsentFlow aOwner) {

		owner = aOwner;
	}

	@Override
	public void onClick(View aView) {

		owner.hide();
		owner.activity.getSupportActionBar().show();
	}
}
