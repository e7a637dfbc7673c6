/*
 * Dialog button handler that only posts empty message 200 to the activity's handler; the button id
 * is ignored.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class DismissMessageListener implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;

	DismissMessageListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		activity.handler.sendEmptyMessage(200);
	}
}
