/*
 * Handles a dialog's negative button: it cancels the dialog, then, only if the stored activity is
 * a Login, passes back the stored request code with BUTTON_NEGATIVE.
 */
package com.zaldevo.ch.mobile.android.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.Login;

final class DialogNegativeListener implements DialogInterface.OnClickListener {
	
	private Activity activity;
	private int requestCode;
	
	/**
	 * The request code is returned unchanged, so the activity can tell which dialog answered.
	 */
	DialogNegativeListener(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		// Only Login activities are notified.
		if(activity instanceof Login) ((Login)activity).handleResult(requestCode, DialogInterface.BUTTON_NEGATIVE);
	}

}
