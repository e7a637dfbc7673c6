/*
 * Cancels the ProductMetadataTask, allowing its running thread to be interrupted, when the dialog
 * it is attached to is cancelled.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class CancelLoadTaskListener implements DialogInterface.OnCancelListener {
	private ProductMetadataTask task;

	CancelLoadTaskListener(ProductMetadataTask taskArg) {
		task = taskArg;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
