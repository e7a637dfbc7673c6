/*
 * Posted 1600 ms after an unclassified identification failure, it calls the callback's
 * onIndexChanged with -1.
 */
package com.zaldevo.ch.mobile.android.util;

final class FingerprintRetryRunnable implements Runnable {

    private FingerprintAuthenticator owner;

    FingerprintRetryRunnable(FingerprintAuthenticator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onIndexChanged(-1);
    }
}
