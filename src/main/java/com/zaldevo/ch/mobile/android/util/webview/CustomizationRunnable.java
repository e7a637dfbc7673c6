/*
 * Delivers the ready notification on the view's thread after the bridge's delay.
 */
package com.zaldevo.ch.mobile.android.util.webview;

final class CustomizationRunnable implements Runnable {
    private CustomizableWebView$WebViewCallback callback;

    CustomizationRunnable(CustomizableWebView$WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Rechecked, since the listener may have been cleared during the delay.
        if (this.callback.view.listener != null) {
            this.callback.view.listener.onCustomizationReady();
        }
    }
}
