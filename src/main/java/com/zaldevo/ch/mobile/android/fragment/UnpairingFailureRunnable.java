/*
 * Shows the unpairing failure toast, posted by the watcher in unpairing mode when removal is not
 * confirmed and the wait did not time out.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class UnpairingFailureRunnable implements Runnable {

	private PairingWatcherThread owner;

	UnpairingFailureRunnable(PairingWatcherThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		UiUtils.showToastResource(owner.owner.activity, R.string.device_unpairing_failure, owner.owner.isTablet);
	}
}
