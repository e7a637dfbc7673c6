package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;

	CancelDialogListener2(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Cancel sends the same message 200 as the other buttons.
		activity.handler.sendEmptyMessage(200);
	}
}
