package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.util.NotificationHelper;

final class LocationContinueClickListener implements DialogInterface.OnClickListener {
	private Login login;

	LocationContinueClickListener(Login loginArg) {
		login = loginArg;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Wakes every thread waiting on permissionLock without opening settings, then cancels
		// notification id 0.
		synchronized (login.permissionLock) {
			login.permissionLock.notifyAll();
		}
		NotificationHelper.cancelNotification(login.getApplicationContext(), 0);
	}
}
