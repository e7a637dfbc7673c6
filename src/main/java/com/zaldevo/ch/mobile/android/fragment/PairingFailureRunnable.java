package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Posted to the main looper so the failure dialog opens on the
 * UI thread.
 */
final class PairingFailureRunnable implements Runnable {

    /**
     * @type PairingPollThread
     */
    private PairingPollThread pollThread;

    /**
     * Constructor for class PairingFailureRunnable.
     *
     * @param pollThread
     */
    PairingFailureRunnable(PairingPollThread pollThread) {
        this.pollThread = pollThread;
    }

    @Override
    public final void run() {
        UiUtils.showErrorDialog(pollThread.fragment.activity, R.string.device_pairing_pairing_mode_failure, new String[0]);
    }
}
