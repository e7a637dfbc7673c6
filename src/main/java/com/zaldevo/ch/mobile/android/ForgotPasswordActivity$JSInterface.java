/*
 * Bridge exposed to the recovery page's JavaScript under the name app.
 */
package com.zaldevo.ch.mobile.android;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class ForgotPasswordActivity$JSInterface{
	private ForgotPasswordActivity activity;
	
	public ForgotPasswordActivity$JSInterface(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void onLoadError(){
		// Bridge methods run on a WebView background thread, so the UI work is posted with
		// runOnUiThread.
		Log.e(ForgotPasswordActivity.TAG, "Couldn't load page. Exiting");
		activity.runOnUiThread(new ServerUnreachableRunnable(activity));
	}
	
	@JavascriptInterface
	public String getLocalizedString(String key){
		// Looks up a string resource by name; an unknown key gives identifier 0, and getString
		// then throws Resources.NotFoundException.
		return activity.getString(activity.getResources().getIdentifier(key, "string", activity.getPackageName()));
	}
}
