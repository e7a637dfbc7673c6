/*
 * Wraps a call to CHBaseActivity.updateMaintenanceMode as a Runnable, so it can be handed to
 * anything that runs Runnables. The activity reference is held until run is called.
 */
package com.zaldevo.ch.mobile.android;

final class MaintenanceStoppedRunnable implements Runnable {
	private CHBaseActivity activity;
	private boolean refreshFlag;

	MaintenanceStoppedRunnable(CHBaseActivity activity, boolean hasData) {
		this.activity = activity;
		this.refreshFlag = false;
	}

	@Override
	public final void run() {
		// Always passes false.
		activity.updateMaintenanceMode(refreshFlag);}
}
