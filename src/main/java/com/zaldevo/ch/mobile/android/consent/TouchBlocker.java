/*
 * Consumes every touch on the view it is attached to by returning true, so no touch is passed on.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility") final class TouchBlocker implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
