/*
 * Shows the resetting-mode failure toast, posted to the fragment's handler when UnpairingCallback
 * gets a null or unsuccessful response.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class PairingResettingFailureRunnable implements Runnable {

	private UnpairingCallback owner;
	
	PairingResettingFailureRunnable(UnpairingCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		UiUtils.showToastResource(owner.outer.activity, R.string.device_pairing_resetting_mode_failure, owner.outer.isTablet);
	}
}
