/*
 * View click handler that posts empty message 200 to the activity's handler and then dismisses its
 * maintenanceDialog, which must be non-null.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {	
	private CHBaseActivity activity;

	DismissDialogClickListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(View view) {
		activity.handler.sendEmptyMessage(200);
		activity.maintenanceDialog.dismiss();
	}
}
