/*
 * Cancels an in-flight login when its dialog is cancelled. It interrupts the login thread, clears
 * login.loginTask so later code sees no running login, and closes the connection named after that
 * thread on a new thread.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class ConnectionCancelListener implements DialogInterface.OnCancelListener {

    private Login login;

    ConnectionCancelListener(Login activity) {

        this.login = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {

        if (this.login.loginTask != null) {
            this.login.loginTask.interrupt();
            String threadName = this.login.loginTask.getName();
            this.login.loginTask = null;
            new ConnectionCloseThread(threadName).start();
        }
    }
}
