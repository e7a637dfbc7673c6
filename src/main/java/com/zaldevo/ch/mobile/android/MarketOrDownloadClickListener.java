package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * <p>
 * Opens the market page of the app when the login's market flag is set,
 * otherwise starts the APK download.
 * </p>
 */
final class MarketOrDownloadClickListener implements DialogInterface.OnClickListener {
	private Login login;

	MarketOrDownloadClickListener(final Login loginArg) {
		login = loginArg;
	}

	@Override
	public final void onClick(android.content.DialogInterface dialog, int which) {
		if (login.checkStoreVersion) {
			Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
			// Opens the market page for CHApplication.packageName. With updateFromMarket false,
			// LoginApkDownloadThread starts instead and no activity is launched.
			marketLaunch.setData(Uri.parse("market://details?id=" + CHApplication.packageName));
			login.startActivityForResult(marketLaunch, 0);
		} else {
			new LoginApkDownloadThread(login, (byte) 0).start();
		}
	}
}
