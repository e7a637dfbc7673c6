/*
 * Forwards each touch on a partition page to a GestureDetector. It first calls performClick on the
 * view, then returns whatever the detector reports as consumed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {

    private GestureDetector detector;

    GestureTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.performClick();
        return detector.onTouchEvent(event);
    }
}
