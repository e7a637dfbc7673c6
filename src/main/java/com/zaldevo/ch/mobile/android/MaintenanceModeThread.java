package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

/**
 * Class responsible for run the Stop Maintenance Mode Status thread
 * @see com.zaldevo.ch.mobile.android.MaintenanceStatusCallback
 * @see com.zaldevo.ch.mobile.android.StopMaintenanceCallback
 */
final class MaintenanceModeThread extends Thread {

	final CHBaseActivity activity;
	
	/**
	 * Constructor.
	 * 
	 * @param activity the activity
	 */
	MaintenanceModeThread(CHBaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * The thread runner is the responsible to execute the Stop Maintenance Status task.
	 * The thread created to handle this process is a sequence of running Stop Maintenance
	 * command followed by continuously GET Maintenance Status commands each one second (1 sec) 
	 * apart all that over 15 seconds period of time.<br>
	 * If the maintenance mode is still active after that period, the app stops trying.
	 * @see com.zaldevo.ch.mobile.android.MaintenanceStatusCallback
	 * @see com.zaldevo.ch.mobile.android.StopMaintenanceCallback
	 */
	@Override
	public final void run() {
		// This runs off the UI thread, so the dialog has to be posted to it.
		activity.runOnUiThread(new ShowStopMaintenanceDialog(this));

		final M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
		M2MBoxResponse response = new M2MBoxResponse();
		// Starts as a failure. When box is null nothing is sent and only the refresh in the
		// finally block runs.
		response.mSuccess = false;
		
		try {
		if (box != null) {
			// Ask the gateway to stop maintenance mode
			response = box.executor(true, new StopMaintenanceCallback(box));
			
			if(response.mSuccess){	
				// Start of the 15000 ms polling window. The loop body always runs at least once.
				long start = System.currentTimeMillis();
				
				do{
					long started = System.currentTimeMillis();
					// Call service to retrieve maintenance status
					response = box.executor(true, new MaintenanceStatusCallback(box));
					
					// Update maintenance status of gateways
					if (response!=null)
						activity.gatewaySnapshot.setMaintenanceMode(response.mSuccess);
					
					// Maintenance mode stopped on gateway. Done.
					if (!activity.gatewaySnapshot.isMaintenanceMode()) break;
					
					try {
						// Each poll starts about 1000 ms after the previous one. A call that took
						// 300 ms is followed by a 700 ms sleep, and a call of 1000 ms or more gets
						// none.
						long elapsed = System.currentTimeMillis() - started;
						Thread.sleep(elapsed < 1000 ? 1000L - elapsed : 0);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}while((System.currentTimeMillis() - start) < 15000);

			}
		}
		} catch (Exception e) {	
			// The finally block still runs after this return, so the refresh is posted whether the
			// sequence succeeds or fails.
			return;
		}
		finally {
			
			// Runs on the UI thread once the process ends
			activity.runOnUiThread(new MaintenanceRefreshRunnable(this));
			
		}
	}
}
