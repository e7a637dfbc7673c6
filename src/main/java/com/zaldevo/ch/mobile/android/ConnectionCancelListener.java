package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

final class ConnectionCancelListener implements DialogInterface.OnCancelListener {

    private Login login;

    ConnectionCancelListener(Login activity) {

        this.login = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {

        if (this.login.authenticationThread != null) {
            this.login.authenticationThread.interrupt();
            String threadName = this.login.authenticationThread.getName();
            this.login.authenticationThread = null;
            new ConnectionCloseThread(threadName).start();
        }
    }
}
