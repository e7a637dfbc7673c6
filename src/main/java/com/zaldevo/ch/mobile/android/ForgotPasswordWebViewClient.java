/*
 * Drives the password-recovery web view from its page events. Loading the recovery page hides the
 * view and turns customization on, a finished page turns it off, and a load error queues the
 * unreachable alert. A front-page URL ends the flow through PasswordResetResultRunnable.
 */
package com.zaldevo.ch.mobile.android;

import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Sub-classing WebViewClient to detect the "password changed" or "password reset email sent" messages
final class ForgotPasswordWebViewClient extends WebViewClient {
	
	final ForgotPasswordActivity activity;
	
	ForgotPasswordWebViewClient(ForgotPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		activity.webView.disableCustomization();
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Log.e(ForgotPasswordActivity.TAG, "Received error loading " + failingUrl + ": " + description);
		activity.runOnUiThread(new ServerUnreachableRunnable(activity));
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("frontpage.xhtml")) {
			activity.runOnUiThread(new PasswordResetResultRunnable(this, url));
		}
		else if (url.contains("/selfcare/password-recovery.xhtml")) {
			activity.postHideWebView();
		}
		// Returning false lets the WebView load every URL itself, including the ones reacted to
		// above.
		return false;
	}
	
	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		if (url.contains("/selfcare/password-recovery.xhtml")) {
			activity.postHideWebView();
			activity.webView.enableCustomization();
		}
		// Null lets each request load normally; this hook only observes.
		return null;
	}
}
