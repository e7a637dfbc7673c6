/*
 * Closes the M2MBoxSingleton connection with the given name on its own thread, so the caller does
 * not wait for it.
 */
package com.zaldevo.ch.mobile.android;

import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class ConnectionCloseThread extends Thread {

    private String connectionName;

    ConnectionCloseThread(String connectionName) {

        this.connectionName = connectionName;
    }

    @Override
    public final void run() {

        M2MBoxSingleton.getInstance().closeConnection(this.connectionName);
    }

}
