/*
 * Routes every touch on the attached view to webView's gestureDetector and reports it consumed
 * exactly when the detector returns true.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.MotionEvent;
import android.view.View;

final class WebViewTouchListener implements View.OnTouchListener {
    private EnergyWebView webView;

    WebViewTouchListener(EnergyWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return webView.gestureDetector.onTouchEvent(motionEvent);
    }
}
