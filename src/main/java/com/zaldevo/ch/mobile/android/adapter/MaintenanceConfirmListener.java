/*
 * Handles the OK button of the maintenance mode confirmation dialog by starting a
 * MaintenanceModeThread, so the box request runs off the UI thread.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.content.DialogInterface;

final class MaintenanceConfirmListener implements DialogInterface.OnClickListener {
	
	final SettingsItemClickListener parentListener;
	
	MaintenanceConfirmListener(SettingsItemClickListener parentListener) {
		this.parentListener = parentListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new MaintenanceModeThread(this).start();
	}

}
