/*
 * Serves a raw resource as a PNG image, opening a fresh stream for each request; the MIME type is
 * always image/png, with no encoding.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.webkit.WebResourceResponse;

final class RawImageProvider implements ResponseProvider {
    private int resId;
    private CustomizableWebView view;

    RawImageProvider(CustomizableWebView view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public final WebResourceResponse createResponse() {
        return new WebResourceResponse("image/png", null, this.view.getContext().getResources().openRawResource(this.resId));
    }
}
