/*
 * Posted to the fragment's uiHandler by PairingPollThread when a phase runs past its 90 s budget;
 * run shows the pairing timeout error dialog on the fragment's activity, while the thread calls
 * exitPairingMode alongside it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class PairingTimeoutRunnable implements Runnable {

    /**
     * @type PairingPollThread
     */
    private PairingPollThread pollThread;

    /**
     * Constructor for class PairingTimeoutRunnable.
     *
     * @param pollThread
     */
    PairingTimeoutRunnable(PairingPollThread pollThread) {
        this.pollThread = pollThread;
    }

    @Override
    public final void run() {
        UiUtils.showErrorDialog(pollThread.fragment.activity, R.string.device_pairing_pairing_timeout, new String[0]);
    }
}
