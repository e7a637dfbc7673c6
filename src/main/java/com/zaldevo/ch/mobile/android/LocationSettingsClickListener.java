package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.zaldevo.ch.mobile.android.util.NotificationHelper;

final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
	private Login login;

	LocationSettingsClickListener(Login loginArg) {
		login = loginArg;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		login.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		// Waiters on permissionLock wake as soon as the settings screen is launched, not when the
		// user comes back from it.
		synchronized (login.permissionLock) {
			login.permissionLock.notifyAll();
		}
		NotificationHelper.cancelNotification(login.getApplicationContext(), 0);
	}
}
