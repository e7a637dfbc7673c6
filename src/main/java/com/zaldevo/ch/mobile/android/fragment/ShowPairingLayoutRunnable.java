/*
 * Posted to the UI thread once PairingPollThread's first phase finds the pairing mode it waits
 * for; run hides pairingView and shows mainLayout, switching the fragment from one of those views
 * to the other.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ShowPairingLayoutRunnable implements Runnable {

    /**
     * @type PairingPollThread
     */
    private PairingPollThread pollThread;

    /**
     * Constructor for class ShowPairingLayoutRunnable.
     *
     * @param pollThread
     */
    ShowPairingLayoutRunnable(PairingPollThread pollThread) {
        this.pollThread = pollThread;
    }

    @Override
    public final void run() {
        pollThread.fragment.pairingView.setVisibility(View.GONE);
        pollThread.fragment.mainLayout.setVisibility(View.VISIBLE);
    }
}
