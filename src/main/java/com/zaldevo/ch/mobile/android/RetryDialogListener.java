/*
 * Dialog button listener that retries the download on every click. It starts a new
 * ApkDownloadThread each time because a Thread object can be started only once.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
	private DialogActivity activity;

	RetryDialogListener(DialogActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id) {
		new ApkDownloadThread(activity, (byte) 0).start();
	}
}
