/*
 * Shows the unpairing timeout toast, posted by the watcher in unpairing mode when 90 seconds pass
 * before pairing mode returns to OFF.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class UnpairingTimeoutRunnable implements Runnable {

	private PairingWatcherThread owner;

	UnpairingTimeoutRunnable(PairingWatcherThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		UiUtils.showToastResource(owner.owner.activity, R.string.device_pairing_unpairing_timeout, owner.owner.isTablet);
	}
}
