/*
 * Swaps the progress bar for the main layout, posted from the watcher each time the gateway
 * reports UNPAIRING.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ShowMainLayoutRunnable implements Runnable {

	private PairingWatcherThread owner;

	ShowMainLayoutRunnable(PairingWatcherThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.progressBar.setVisibility(View.GONE);
		owner.owner.mainLayout.setVisibility(View.VISIBLE);
	}

}
