/*
 * Passes each WebViewClient callback straight to a wrapped client and returns its result
 * unchanged, so a subclass can override a few callbacks and leave the rest to the caller's client.
 * The delegate must be non-null, because every method dereferences it.
 */
package com.zaldevo.ch.mobile.android.util.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DelegatingWebViewClient extends WebViewClient {
    /**
     * The client the caller gave to setWebViewClient; it decides all behaviour a subclass does not
     * override.
     */
    private WebViewClient delegate;

    public DelegatingWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the delegate handled the URL itself; false lets the load
        // proceed.
        return this.delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based overload is forwarded on its own rather than converted to the string
        // form.
        return this.delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The delegate sees the page start exactly as WebView reports it.
        this.delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // InterceptingWebViewClient overrides this and calls super last, so the delegate sees the
        // finish after injection.
        this.delegate.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        this.delegate.onLoadResource(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onPageCommitVisible(WebView view, String url) {
        // Forwarded only where the platform calls it, API 23 and later.
        this.delegate.onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null result lets WebView load the URL normally; a non-null response is served instead.
        return this.delegate.shouldInterceptRequest(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Platforms from API 21 call this overload; the string overload above serves older ones.
        return this.delegate.shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        this.delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Legacy error form; the request-based overload below is forwarded separately.
        this.delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        this.delegate.onReceivedError(view, request, error);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP error responses, such as a 404, arrive here, apart from connection errors.
        this.delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        this.delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        this.delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler must be resolved by proceeding or cancelling; that choice is left to the
        // delegate.
        this.delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // The delegate must answer the request through it: proceed, ignore or cancel.
        this.delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Any credentials are supplied by the delegate through the handler.
        this.delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Returning true keeps the key event from WebView so the app can handle it.
        return this.delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        this.delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // Zoom changes are reported with both the old and new scale.
        this.delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        this.delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The delegate's result decides whether the render process crash counts as handled.
        return this.delegate.onRenderProcessGone(view, detail);
    }
}
