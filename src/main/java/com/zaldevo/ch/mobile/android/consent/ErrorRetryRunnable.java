/*
 * Runs on the UI thread after the terms page fails to load. It closes the consent popup, restores
 * the action bar and shows an error dialog through UiUtils with no message arguments.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class ErrorRetryRunnable implements Runnable {

    private ConsentWebViewClient client;

    ErrorRetryRunnable(ConsentWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.flow.hide();
        client.flow.activity.getSupportActionBar().show();

        UiUtils.showErrorDialog(client.flow.activity, 46, new String[0]);
    }
}
