/*
 * A ScrollView whose scrolling can be switched off with setScrollingEnabled. While locked,
 * onInterceptTouchEvent claims every gesture from the children and dispatchTouchEvent consumes
 * ACTION_MOVE before ScrollView sees it, so children get no touches and nothing scrolls; other
 * actions still reach ScrollView.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    private boolean scrollingEnabled = true;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (!scrollingEnabled) ? true : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!scrollingEnabled) {
                    // consume moves while scrolling is locked
                    return true;
                }
                // fall through
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    public final void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }
}
