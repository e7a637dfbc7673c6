/*
 * Shows the unpairing success toast, posted by the watcher in unpairing mode once a device lookup
 * confirms the device is gone.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class UnpairingSuccessRunnable implements Runnable {

	private PairingWatcherThread owner;

	UnpairingSuccessRunnable(PairingWatcherThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		UiUtils.showToastResource(owner.owner.activity, R.string.device_unpairing_success, owner.owner.isTablet);
	}

}
