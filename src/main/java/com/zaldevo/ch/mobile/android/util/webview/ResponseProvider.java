/*
 * Builds the response served for a URL matching its key.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.webkit.WebResourceResponse;

interface ResponseProvider {
    WebResourceResponse createResponse();
}
