package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Pairing-mode timeout. It reuses the unpairing timeout text before returning to
 * DevicePairingPickerFragment.
 */
final class DeviceResettingPairingTimeoutRunnable implements Runnable {

	private PairingWatcherThread owner;

	DeviceResettingPairingTimeoutRunnable(PairingWatcherThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		UiUtils.showToastResource(owner.owner.activity, R.string.device_pairing_unpairing_timeout, owner.owner.isTablet);
	}
}
