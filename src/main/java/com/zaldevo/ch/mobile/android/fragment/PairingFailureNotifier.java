/*
 * Shows an error dialog chosen by the fragment's pairingStep: step 0 reports that no cameras are
 * waiting to be paired, and any other step reports a pairing-mode failure.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class PairingFailureNotifier implements Runnable {

	private PairingStartThread thread;

	PairingFailureNotifier(PairingStartThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		if (thread.fragment.pairingStep == 0) {
			UiUtils.showErrorDialog(thread.fragment.activity, R.string.device_pairing_no_cameras_waiting_to_be_paired, new String[0]);
		} else {
			UiUtils.showErrorDialog(thread.fragment.activity, R.string.device_pairing_pairing_mode_failure, new String[0]);
		}
	}

}
