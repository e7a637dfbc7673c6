/*
 * Registers the push token on a background thread, then sends empty message 8 to the login handler
 * once registration has returned.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class BackgroundInitThread extends Thread {
	private Login login;

	BackgroundInitThread(Login loginArg) {
		login = loginArg;
	}

	@Override
	public final void run() {
		UiUtils.registerPushToken(null, login.getApplicationContext());
		
		login.handler.sendEmptyMessage(8);

	}
}
