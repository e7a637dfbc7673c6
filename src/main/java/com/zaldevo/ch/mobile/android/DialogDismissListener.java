/*
 * Dismiss listener that calls forgetMaintenanceDialog on its activity whenever the dialog closes,
 * however it was dismissed.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
	private CHBaseActivity activity;

	DialogDismissListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.forgetMaintenanceDialog();
	}
}
