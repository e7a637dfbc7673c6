/*
 * Posted to the main looper after a gateway refresh; calls show() on the ReloadRunnable's
 * callback.
 */
package com.zaldevo.ch.mobile.android.consent;

final class ReloadFinishedRunnable implements Runnable {

	private ReloadRunnable owner;

	ReloadFinishedRunnable(ReloadRunnable aOwner) {

		owner = aOwner;
	}

	@Override
	public void run() {

		owner.callback.show();
	}
}
