/*
 * Shows the server-unreachable alert for ForgotPasswordActivity, queued on the UI thread by the
 * web clients when a load fails; its button finishes the activity.
 */
package com.zaldevo.ch.mobile.android;

import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class ServerUnreachableRunnable implements Runnable {
	
	final ForgotPasswordActivity activity;
	
	ServerUnreachableRunnable(ForgotPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// At most one alert: skipped while one is stored, once the page has loaded, or while the
		// activity finishes. Storing it lets onCustomizationReady dismiss it.
		if (activity.dialog == null && !activity.pageLoaded && !activity.isFinishing()) {
			activity.dialog = new AlertDialog.Builder(activity)
					.setTitle(R.string.server_unreachable)
							   .setMessage(R.string.url_unavailable)
										  .setPositiveButton(R.string.ok_button, new ErrorDialogClickListener(this))
										  				     .create();
			UiUtils.showDialog(activity.dialog);
			Log.d(ForgotPasswordActivity.TAG, "Show error alert");
		}
	}
}
