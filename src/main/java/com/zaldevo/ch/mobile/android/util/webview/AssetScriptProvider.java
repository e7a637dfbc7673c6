/*
 * Serves a JavaScript file from the app's assets, opening it afresh through the owning view each
 * time WebView requests a URL matching its key.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.webkit.WebResourceResponse;

final class AssetScriptProvider implements ResponseProvider {
    private CustomizableWebView view;
    private String assetPath;

    AssetScriptProvider(CustomizableWebView view, String assetPath) {
        this.view = view;
        this.assetPath = assetPath;
    }

    @Override
    public final WebResourceResponse createResponse() {
        return this.view.openAsset("text/javascript", this.assetPath);
    }
}
