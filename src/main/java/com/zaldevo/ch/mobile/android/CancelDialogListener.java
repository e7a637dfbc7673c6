/*
 * Dialog button listener that finishes the owning DialogActivity on any click, whatever the button
 * id.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	private DialogActivity activity;

	CancelDialogListener(DialogActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id) {
		activity.finish();
	}
}
