/*
 * A WebView that ignores loadUrl(String) until enableLoading is called, after which loading stays
 * on for good. Only this loadUrl overload is overridden, so other load methods are not gated.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.webkit.WebView;

/**
 * The class work as a {@link WebView} with disabled (default) and enabled
 * URL loading abilities.
 * 
 * @see #enableLoading()
 *  
 */
public class EnergyWebView extends WebView {
    private boolean loadEnabled = false;
    GestureDetector gestureDetector = null;
    
    @SuppressLint("ClickableViewAccessibility")
    public EnergyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gesture listener and the touch listener are both handed this view.
        gestureDetector = new GestureDetector(context, new WebViewGestureListener(this));
        setOnTouchListener(new WebViewTouchListener(this));
    }

    @Override
    public void loadUrl(String url) {
        if (loadEnabled) {
            super.loadUrl(url);
        }
    }    
    
    public final void enableLoading(){
        this.loadEnabled = true;
    }
}
