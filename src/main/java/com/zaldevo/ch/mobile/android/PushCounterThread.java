/*
 * Fetches the push message counter from the gateway snapshot on its own thread and saves it in
 * preferences, so the login started by AuthenticationThread never waits on it.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;

final class PushCounterThread extends Thread {
    private GatewaySnapshot snapshot;

    private AuthenticationThread authThread;

    PushCounterThread(AuthenticationThread authThread, GatewaySnapshot snapshot) {
        this.authThread = authThread;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        try {
            // Any failure is swallowed and leaves the saved counter unchanged.
            int counter = snapshot.getPushMessageCounter();
            PreferenceStore.savePushMessageCounter(authThread.loginActivity.getApplicationContext(), counter);
        } catch(Exception ignored) { }
    }
}
