/*
 * Watches the terms-of-use page load. On a load error, it posts ErrorRetryRunnable to the
 * activity's UI thread, which ends the consent flow and shows an error dialog.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ConsentWebViewClient extends WebViewClient {

    final ConsentFlow flow;

    ConsentWebViewClient(ConsentFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String
            description, String failingUrl) {
        flow.activity.runOnUiThread(new ErrorRetryRunnable(this));
    }
}
