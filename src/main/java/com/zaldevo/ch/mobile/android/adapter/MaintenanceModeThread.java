/*
 * Runs the maintenance mode request on a background thread. It looks up the M2MBox singleton
 * through the activity reached from the confirm listener and, when a box exists, hands it a
 * MaintenanceModeCallback.
 */
package com.zaldevo.ch.mobile.android.adapter;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class MaintenanceModeThread extends Thread {
	
	private MaintenanceConfirmListener dialogListener;
	
	MaintenanceModeThread(MaintenanceConfirmListener dialogListener) {
		this.dialogListener = dialogListener;
	}
	
	@Override
	public final void run() {
		M2MBox box = M2MBoxSingleton.getInstance(this.dialogListener.parentListener.adapter.activity.getApplicationContext());
		
		if (box != null) {
			box.executor(true, new MaintenanceModeCallback(box));
		}
	}

}
