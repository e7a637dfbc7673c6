package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

/**
 * Dialog button handler that posts empty message 200 to the activity's handler; which button was
 * pressed makes no difference.
 */
final class UserStatusChangeDialogListener implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;

	UserStatusChangeDialogListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		activity.handler.sendEmptyMessage(200); }
}
