package com.zaldevo.ch.mobile.android;

import android.view.View;

/**
 * Once the login form container has been laid out at its place below the logo, brings it in front
 * of the views it slid over, and stops listening.
 */
final class FormLayoutChangeListener implements View.OnLayoutChangeListener {
	private LoginAnimationListener owner;

	FormLayoutChangeListener(LoginAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		owner.contentView.removeOnLayoutChangeListener(this);
		owner.contentView.bringToFront();
	}
}
