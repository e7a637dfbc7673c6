/*
 * Adds the customization behaviour on top of the caller's client. When a page finishes, it appends
 * script and link tags for the view's registered files, then the finishing script if a listener is
 * set. The browser then requests those files, and the intercept methods answer them from the
 * view's resources map, leaving unmatched URLs to the caller's client.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

final class InterceptingWebViewClient extends DelegatingWebViewClient {
    private CustomizableWebView view;

    public InterceptingWebViewClient(CustomizableWebView view, WebViewClient delegate) {
        super(delegate);
        this.view = view;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Log.d(CustomizableWebView.TAG, "onPageFinished " + url);
        if (this.view.customizing) {
            Log.d(CustomizableWebView.TAG, "Customizing...");
            for (String filename : this.view.scripts) {
            	// The tag's src is relative, so it resolves against the page URL and comes back
            	// through shouldInterceptRequest. Filenames must not contain a single quote, as
            	// they sit inside a quoted script string.
            	injectScript(view, filename);
			}
            for (String filename : this.view.stylesheets) {
                view.loadUrl("javascript:var cssTag = document.createElement('link');" +
                                "cssTag.rel = 'stylesheet';" +
                                   "cssTag.href = '" + filename + "';" +
                                   "cssTag.type = 'text/css';" +
                        "document.getElementsByTagName('head')[0].appendChild(cssTag);");
            }
			if (this.view.listener != null) {
				injectScript(view, "__customizationFinished.js");
			}
		} else {
			Log.d(CustomizableWebView.TAG, "Customizing disabled");
		}
        // Called last, so the wrapped client sees the finish after the injection calls.
        super.onPageFinished(view, url);
    }

	private static void injectScript(WebView view, String filename) {
		view.loadUrl("javascript:var scriptTag = document.createElement('script');" +
                "scriptTag.src = '" + filename + "';" +
                   "scriptTag.type = 'text/javascript';" +
                "document.getElementsByTagName('head')[0].appendChild(scriptTag);");
	}

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        for (Map.Entry<String,ResponseProvider> entry : this.view.resources.entrySet()) {
            String pathFragment = entry.getKey();
            ResponseProvider responseProvider = entry.getValue();
            // The first key found inside the URL wins; with overlapping keys, iteration order
            // decides, e.g. "a.js" also matches ".../data.js".
            if (url.contains(pathFragment)) {
                return responseProvider.createResponse();
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String urlStr = request.getUrl().toString();
        // Both overloads share one matching path; unmatched requests reach the delegate's string
        // overload.
        return shouldInterceptRequest(view, urlStr);
    }
}
