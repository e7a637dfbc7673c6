/*
 * Serves a stylesheet from the app's assets as text/css; the asset path may differ from the URL
 * fragment it is registered under.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.webkit.WebResourceResponse;

final class AssetStyleProvider implements ResponseProvider {
    private CustomizableWebView view;
    private String assetPath;

    AssetStyleProvider(CustomizableWebView view, String assetPath) {
        this.view = view;
        this.assetPath = assetPath;
    }

    @Override
    public final WebResourceResponse createResponse() {
        return this.view.openAsset("text/css", this.assetPath);
    }
}
