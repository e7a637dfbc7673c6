/*
 * Dialog button handler that starts a new MaintenanceModeThread for the activity on each click,
 * whatever the button id.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class EndMaintenanceDialogListener implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;

	EndMaintenanceDialogListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		new MaintenanceModeThread(activity).start();
	}
}
