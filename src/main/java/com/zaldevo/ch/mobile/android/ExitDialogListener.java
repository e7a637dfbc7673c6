/*
 * Dialog button listener that finishes the owning DialogActivity on any click, the same as
 * CancelDialogListener.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	private DialogActivity activity;

	ExitDialogListener(DialogActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id) {
		activity.finish();
	}
}
