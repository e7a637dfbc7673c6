/*
 * Android service that hosts the account authenticator: onCreate builds it with the application
 * context, and onBind hands the system its binder.
 */
package com.zaldevo.ch.mobile.android.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticationService extends Service {
    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        authenticator = new AccountAuthenticator(this.getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
