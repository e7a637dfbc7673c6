/*
 * Treats a page titled "Webpage not available" as a failed load: it logs the error and queues
 * ServerUnreachableRunnable on the UI thread, which itself decides whether an alert is still
 * needed.
 */
package com.zaldevo.ch.mobile.android;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// Sub-classing WebChromeClient to intercept page title
final class NotFoundChromeClient extends WebChromeClient {
	
	private ForgotPasswordActivity activity;
	
	NotFoundChromeClient(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		if ("Webpage not available".equals(title)) {
			Log.e(ForgotPasswordActivity.TAG, "Looks like a 404 error");
			activity.runOnUiThread(new ServerUnreachableRunnable(activity));
		}
	}
}
