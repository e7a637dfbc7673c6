/*
 * Restarts loader 0 with no arguments each time it runs, with the fragment itself acting as the
 * loader callbacks.
 */
package com.zaldevo.ch.mobile.android.fragment;

final class LoaderRestartRunnable implements Runnable {

	private DestinationAlertsFragment fragment;
	
	LoaderRestartRunnable(DestinationAlertsFragment outerInstance) {
		this.fragment = outerInstance;
	}

	@Override
	public void run() {
		fragment.getLoaderManager().restartLoader(0, null, fragment);
	}
	
}
