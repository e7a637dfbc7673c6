/*
 * Runnable that logs a debug message under CHApplication.TAG and then calls performBackground on
 * the application it was built with.
 */
package com.zaldevo.ch.mobile.android;

import android.util.Log;

final class BackgroundRunnable implements Runnable {
	private CHApplication application;

	BackgroundRunnable(CHApplication application) {
		this.application = application;}

	@Override
	public final void run() {
		Log.d(CHApplication.TAG, "Going into background");
		application.performBackground();
	}
}
