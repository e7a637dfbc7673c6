/*
 * Posted 150 ms after a successful identification, it calls the authenticator callback's onDone.
 */
package com.zaldevo.ch.mobile.android.util;

final class FingerprintDoneRunnable implements Runnable {

    private FingerprintAuthenticator owner;

    FingerprintDoneRunnable(FingerprintAuthenticator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onDone();
    }
}
