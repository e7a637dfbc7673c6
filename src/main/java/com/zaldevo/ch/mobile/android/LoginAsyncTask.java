/*
 * Registers every task in login.asyncTasks as it is constructed.
 */
package com.zaldevo.ch.mobile.android;

import android.os.AsyncTask;

abstract class LoginAsyncTask extends AsyncTask {

    public LoginAsyncTask(Login login) {

        login.asyncTasks.add(this);
    }

}
