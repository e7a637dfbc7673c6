package com.zaldevo.ch.mobile.android;

import android.app.ProgressDialog;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
 * Class responsible for showing the progress dialog while stopping Maintenance Mode. 
 * @see com.zaldevo.ch.mobile.android.MaintenanceModeThread
 */
final class ShowStopMaintenanceDialog implements Runnable {

	private MaintenanceModeThread thread;

	ShowStopMaintenanceDialog(MaintenanceModeThread thread) {
		this.thread = thread;
	}
	
	/**
	 * Posted through runOnUiThread. The dialog is kept in activity.progressDialog so later code
	 * can reach it, and it is not cancelable, so the user cannot dismiss it while the stop
	 * sequence runs.
	 */
	@Override
	public final void run() {
		
		thread.activity.progressDialog
				= new ProgressDialog(thread.activity);
		
		thread.activity.progressDialog
		.setMessage(thread.activity.getString(R.string.stopping_maintenance_mode_message));
		
		thread.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		thread.activity.progressDialog.setIndeterminate(true);
		
		thread.activity.progressDialog.setCancelable(false);
		// Show ProgressDialog inside UI while stopping Maintenance Mode
		thread.activity.progressDialog.show();
		
	}
}
