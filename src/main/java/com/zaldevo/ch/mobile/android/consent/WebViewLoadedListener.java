/*
 * Reacts once the customised terms page is ready by showing the web view and enabling both
 * buttons. ConsentFlow hides the view and disables the agree and disagree buttons before loading,
 * so the user cannot answer before the terms appear.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.view.View;

import com.zaldevo.ch.mobile.android.util.webview.CustomizableWebView;
import com.zaldevo.ch.mobile.android.util.webview.CustomizationListener;

final class WebViewLoadedListener implements CustomizationListener {
    private CustomizableWebView webView;
    private View agreeBtn;
    private View disagreeBtn;

    WebViewLoadedListener(CustomizableWebView webView, View agreeBtn, View
            disagreeBtn) {
        this.webView = webView;
        this.agreeBtn = agreeBtn;
        this.disagreeBtn = disagreeBtn;
    }

    @Override
    public void onCustomizationReady() {

        //Display webview once content has loaded
        this.webView.setVisibility(View.VISIBLE);

	            /*enable buttons only once the page has loaded*/
        agreeBtn.setEnabled(true);
        disagreeBtn.setEnabled(true);

    }

}
