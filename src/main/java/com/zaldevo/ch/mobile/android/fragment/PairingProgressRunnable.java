/*
 * Carries one ProgressStatus snapshot from PairingPollThread to the UI thread, where it is posted
 * through the progress bar itself; run copies the status's percentage into that bar. Each poll
 * round that gets a usable status posts a new instance.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.mellano.ch.api.model.ProgressStatus;

final class PairingProgressRunnable implements Runnable {

    /**
     * @type PairingPollThread
     */
    private PairingPollThread pollThread;
    /**
     * @type ProgressStatus
     */
    private ProgressStatus status;

    /**
     * Constructor for class PairingProgressRunnable.
     *
     * @param pollThread
     * @param status
     */
    PairingProgressRunnable(PairingPollThread pollThread, ProgressStatus status) {
        this.pollThread = pollThread;
        this.status = status;
    }

    @Override
    public final void run() {
        pollThread.fragment.progressBar.setProgress(status.getProgressPercentage());
    }
}
