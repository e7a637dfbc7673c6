/*
 * Dialog button handler that posts empty message 200 to the activity's handler, whichever button
 * was pressed.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class PasswordChangeDialogListener implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;

	PasswordChangeDialogListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		activity.handler.sendEmptyMessage(200);
	}
}
