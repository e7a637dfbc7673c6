/*
 * Background body of a gateway reload. It runs refreshGatewayData and then, if a callback was
 * given, posts ReloadFinishedRunnable to the main looper so that show() runs on the UI thread.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class ReloadRunnable implements Runnable {

	private Context context;

	final ConsentViewer callback;

	ReloadRunnable(Context aContext, ConsentViewer aCallback) {

		context = aContext;
		callback = aCallback;
	}

	@Override
	public void run() {

		GatewayReloader.refreshGatewayData(context);

		if (callback != null) {

			new Handler(Looper.getMainLooper()).post(new ReloadFinishedRunnable(this));
		}
	}
}
