/*
 * Serves a fixed string, such as a generated script, under a given MIME type.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

final class InlineTextProvider implements ResponseProvider {
    private String text;
    private String mimeType;

    InlineTextProvider(String mimeType, String text) {
        this.mimeType = mimeType;
        this.text = text;
    }

    @Override
    public final WebResourceResponse createResponse() {
        // Encoded as UTF-8 to match the declared encoding; a fresh stream per call lets the
        // provider answer repeated requests.
        byte[] bytes = this.text.getBytes(Charset.forName("UTF-8"));
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        return new WebResourceResponse(this.mimeType, "utf-8",inputStream);
    }
}
