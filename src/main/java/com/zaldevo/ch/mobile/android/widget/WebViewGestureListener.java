/*
 * Holds back a single tap on webView until the gesture detector confirms it was not part of a
 * double tap, then replays it to webView. A double tap instead toggles overview mode and drops the
 * held tap.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WebViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    private MotionEvent lastTapEvent = null;
    private EnergyWebView webView;

    WebViewGestureListener(EnergyWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        lastTapEvent = null;
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // hold back the first tap; it is replayed in onSingleTapConfirmed
        if (lastTapEvent == null) {
            lastTapEvent = MotionEvent.obtain(event);
            return true;
        }
        // A second tap-up while one is held clears it and falls back to the default handling.
        lastTapEvent = null;
        return super.onSingleTapUp(event);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        // re-dispatch the held-back tap to the webView, relative to its screen position
        if (lastTapEvent != null) {
            int[] location = {0, 0};
            webView.getLocationOnScreen(location);
            // Raw screen coordinates minus webView's screen position give view-local ones: raw
            // (500, 900) with webView at (0, 200) becomes (500, 700).
            float newX = lastTapEvent.getRawX() - location[0];
            float newY = lastTapEvent.getRawY() - location[1];
            lastTapEvent.setLocation(newX, newY);
            MotionEvent tap = lastTapEvent;
            webView.dispatchTouchEvent(tap);
            // The copy made by MotionEvent.obtain is recycled once dispatched.
            tap.recycle();
            lastTapEvent = null;
        }
        return super.onSingleTapConfirmed(event);
    }
}
