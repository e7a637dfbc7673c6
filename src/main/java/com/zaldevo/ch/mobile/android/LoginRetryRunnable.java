/*
 * Posted by AuthenticationThread after a failed login; animates the login logo for 1000 ms unless
 * the activity is stopped.
 */
package com.zaldevo.ch.mobile.android;

final class LoginRetryRunnable implements Runnable {
    private AuthenticationThread authThread;

    LoginRetryRunnable(AuthenticationThread authThread) {
        this.authThread = authThread;
    }

    @Override
    public final void run() {
        if(!authThread.loginActivity.isStopped())
            authThread.loginActivity.animateLogo(1000L);
    }
}
