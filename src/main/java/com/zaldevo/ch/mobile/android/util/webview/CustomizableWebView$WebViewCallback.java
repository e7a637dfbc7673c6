/*
 * Carries the page's end-of-customization call back into Java.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class CustomizableWebView$WebViewCallback {
	final CustomizableWebView view;
	
	public CustomizableWebView$WebViewCallback(CustomizableWebView view) {
		this.view = view;
	}

	@JavascriptInterface
	public void onCustomizationFinished() {
		Log.d(CustomizableWebView.TAG, "onCustomizationFinished");
		
		if (this.view.listener != null) {
			// This runs on a JavaScript thread, not the UI thread, so the listener call is posted
			// to the view's thread 200 ms later.
			this.view.postDelayed(new CustomizationRunnable(this), 200);
		}
	}
}
