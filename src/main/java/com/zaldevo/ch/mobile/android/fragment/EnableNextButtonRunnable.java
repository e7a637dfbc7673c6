/*
 * Enables the Next button on the UI thread after the watcher sees pairing turn off.
 */
package com.zaldevo.ch.mobile.android.fragment;

final class EnableNextButtonRunnable implements Runnable {

	private PairingWatcherThread owner;
	
	EnableNextButtonRunnable(PairingWatcherThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.nextButton.setEnabled(true);
	}

}
