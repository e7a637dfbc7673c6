/*
 * Dialog button handler that sends empty message 200 to the activity's handler, ignoring the
 * button id.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class ReconnectDialogListener implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;

	ReconnectDialogListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		activity.handler.sendEmptyMessage(200);
	}
}
