/*
 * Forwards taps on the home button to the image display activity's onBtnHomeClicked, with the
 * tapped view.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

final class HomeButtonClickListener implements View.OnClickListener {
	
	private ImageDisplayActivity activity;
	
	HomeButtonClickListener(ImageDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onBtnHomeClicked(v);
	}
}
