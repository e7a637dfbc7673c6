/*
 * Handles the alert's positive button by finishing the ForgotPasswordActivity held by the runnable
 * that built the alert.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	
	private ServerUnreachableRunnable owner;
	
	ErrorDialogClickListener(ServerUnreachableRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
