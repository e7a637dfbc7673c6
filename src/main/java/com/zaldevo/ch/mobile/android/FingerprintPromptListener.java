/*
 * Receives the answer to the fingerprint enrollment prompt shown by AuthenticationThread and
 * stores it in preferences for the current user name. Either callback then wakes the login thread
 * waiting on the activity's fingerprintLock.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.callback.ProgressCallback;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;

final class FingerprintPromptListener implements ProgressCallback {
    private AuthenticationThread authThread;

    FingerprintPromptListener(AuthenticationThread authThread) {
        this.authThread = authThread;
    }

    @Override
    public final void onResult(boolean successful, int status) {
        // Stores whether enrollment succeeded as the fingerprint-login-set flag; status is not
        // used.
        PreferenceStore.setFingerprintLoginSet(authThread.loginActivity.getApplicationContext(), successful, new String[]{authThread.loginActivity.userName});
        synchronized(authThread.loginActivity.fingerprintLock) {
            authThread.loginActivity.fingerprintLock.notifyAll();
        }
    }

    @Override
    public final void onStart() {
        // Turns fingerprint login off for this user before waking the login thread.
        PreferenceStore.setFingerprintLoginEnabled(authThread.loginActivity.getApplicationContext(), false, new String[]{authThread.loginActivity.userName});
        synchronized(authThread.loginActivity.fingerprintLock) {
            authThread.loginActivity.fingerprintLock.notifyAll();
        }
    }
}
