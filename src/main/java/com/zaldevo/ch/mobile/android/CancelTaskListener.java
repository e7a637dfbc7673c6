/*
 * Cancels the VersionCheckTask, allowing interruption, when the dialog is cancelled; a null task
 * turns the cancel into a no-op.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class CancelTaskListener implements DialogInterface.OnCancelListener {
	private VersionCheckTask task;

	CancelTaskListener(VersionCheckTask taskArg) {
		task = taskArg;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (task != null) {
			task.cancel(true);
		}  
	}
}
