/*
 * Toggles the loading overlay over the web view: hiding shows the overlay and clears pageLoaded,
 * showing removes it and sets pageLoaded, which ServerUnreachableRunnable checks.
 */
package com.zaldevo.ch.mobile.android;

import android.util.Log;
import android.view.View;

final class WebViewVisibilityRunnable implements Runnable {
	
	private ForgotPasswordActivity activity;
	private boolean hidden;
	
	WebViewVisibilityRunnable(ForgotPasswordActivity activity, boolean hidden) {
		this.activity = activity;
		this.hidden = hidden;
	}
	
	@Override
	public final void run() {
		Log.d(ForgotPasswordActivity.TAG, hidden ? "Hiding web view" : "Showing web view");
		activity.loadingOverlay.setVisibility(hidden ? View.VISIBLE : View.GONE);
		activity.pageLoaded = !hidden;
	}
}
