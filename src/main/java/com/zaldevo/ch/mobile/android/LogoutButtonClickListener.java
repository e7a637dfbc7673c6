package com.zaldevo.ch.mobile.android;

import android.view.View;

/**
 * Logs out from the main screen's logout button, asking first.
 */
final class LogoutButtonClickListener implements View.OnClickListener {
	private CHActivity activity;

	LogoutButtonClickListener(CHActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.logout(true);
	}
}
